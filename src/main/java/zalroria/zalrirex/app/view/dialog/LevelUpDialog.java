/*
 * Congratulates the user on reaching a new level and fills two format strings with the level
 * number. It offers to open the level screen or to close. show and dismiss keep a static flag that
 * belongs to this class alone, apart from the other dialogs' flags.
 */
package zalroria.zalrirex.app.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.yokara.v2.R;

import zalroria.zalrirex.app.view.activity.LevelAcitivty;
import zalroria.zalrirex.app.view.main.MainActivity;

public class LevelUpDialog extends Dialog {

    private static boolean showed;

    public LevelUpDialog(final Context mContext, Long level) {
        super(mContext);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(true);

        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setContentView(R.layout.dialog_levelup);
        TextView title =  (TextView) findViewById(R.id.textView2);
        // level + "" turns the Long into text before formatting, so a null level prints as "null".
        title.setText(String.format(mContext.getString(R.string.msg_success_level_up), level + ""));
        TextView levelTextView = findViewById(R.id.level);
        levelTextView.setText(String.format(mContext.getString(R.string.dialog_level_levelup), level + ""));

        Button yesButton = findViewById(R.id.yesButton);
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, LevelAcitivty.class);
                Bundle bundle = new Bundle();
                // The level screen receives the current user from MainActivity, serialized under
                // "user"; no user is passed to this dialog.
                bundle.putSerializable("user",MainActivity.mainUser);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
                dismiss();
            }
        });

        Button noButton = findViewById(R.id.noButton);
        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    /**
     * The flag is shared by every LevelUpDialog. The second check shows this instance whenever it
     * is not on screen, even if another instance already set the flag.
     */
    @Override
    public void show() {
        if (!showed) {
            super.show();
            showed = true;
        }
        if (!this.isShowing() && showed) {
            super.show();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        showed = false;
    }
}
