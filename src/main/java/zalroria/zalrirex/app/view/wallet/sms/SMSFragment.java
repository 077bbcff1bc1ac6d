/*
 * Inflates sms_view and shows an SMS command built from the current user's uid. It wires a button
 * that opens a messaging app addressed to a fixed short code with the body prefilled. The shown
 * text ends with the short code, but the sent body omits it because the number travels in the sms:
 * URI.
 */
package zalroria.zalrirex.app.view.wallet.sms;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.yokara.v2.R;

import zalroria.zalrirex.app.view.main.MainActivity;

public class SMSFragment extends Fragment {
    private Context mContext;
    TextView syntaxSMS;
    Button btnIcoinMC;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContext = getActivity();
        View rootView = inflater.inflate(R.layout.sms_view, container, false);
        syntaxSMS = rootView.findViewById(R.id.syntaxSMS);
        // Reads the static mainUser when the view is created, so the text is not refreshed if the
        // user changes later.
        syntaxSMS.setText("IK " + MainActivity.mainUser.uid + " gửi 8779");
        btnIcoinMC = rootView.findViewById(R.id.btnIcoinMC);
        btnIcoinMC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_VIEW on an sms: URI opens a compose screen addressed to the number after
                // the colon. The "sms_body" extra fills in the message text.
                Intent smsIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("sms:8779"));
                smsIntent.putExtra("sms_body", "IK " + MainActivity.mainUser.uid);
                startActivity(smsIntent);
            }
        });
        return rootView;
    }
}
