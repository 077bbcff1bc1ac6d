/*
 * Shows the current user's uid as an invite code, loads the device contacts that have a phone
 * number into a selectable list, filters that list by name, and opens an SMS composer addressed to
 * the ticked contacts. initActivity wires the search field to a debounced FilterContacts run and
 * sets up the adapter, whose selection callback keeps contactsSendSMS up to date. It then asks for
 * READ_CONTACTS through Dexter. When the permission is granted, a background task fills contacts
 * and simplifiedContact, and the main thread then marks the list loaded and shows it.
 * FilterContacts matches against simplifiedContact by index and reads the result from contacts, so
 * both lists must stay in the same order.
 */
package zalroria.zalrirex.app.view.invitefriend;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.yokara.v2.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import zalroria.zalrirex.app.view.adapter.ContactsAdapter;
import zalroria.zalrirex.app.view.base.BaseActivity;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.data.session.response.Contact;
import zalroria.zalrirex.utils.KeyboardUtils;
import zalroria.zalrirex.utils.ResUtils;

public class InviteFriendAcitivty extends BaseActivity implements InviteFriendView {

    @Inject InviteFriendPresenter inviteFriendPresenter;

    @BindView(R.id.name) TextView name;

    @BindView(R.id.tvCode) TextView tvCode;
    @BindView(R.id.filterContacts) EditText filterContacts;
    /**
     * Latest trimmed filter text. It is written on every text change and read only when the
     * delayed FilterContacts runs.
     */
    private String stringSearch;
    /**
     * One shared instance, so that removeCallbacks can cancel the run that is still pending.
     */
    private FilterContacts filterContactsRunable;

    /**
     * Lowercased, accent-stripped names. Entry i belongs to contacts.get(i); the background load
     * fills this list after sorting.
     */
    public ArrayList<String> simplifiedContact = new ArrayList<>();

    /**
     * Handler created on the main thread and used to debounce filtering while the user types.
     */
    final Handler filterSongsHandler = new Handler();

    @BindView(R.id.rlSendContacts) RelativeLayout rlSendContacts;
    @BindView(R.id.sendContacts) RelativeLayout sendContacts;

    @BindView(R.id.lvContacts) RecyclerView lvContacts;

    ContactsAdapter adapter;

    /**
     * One entry per accepted phone row, so a person with two valid numbers appears twice.
     */
    ArrayList<Contact> contacts = new ArrayList<>();

    /**
     * Set on the main thread once the background load has finished filling contacts.
     */
    private boolean contactsLoaded;

    /**
     * Contacts currently ticked in the adapter. Deselecting removes the first equal element, and
     * filtering does not clear this list.
     */
    ArrayList<Contact> contactsSendSMS = new ArrayList<>();

    @Override
    public void initActivity() {
        name.setText(getString(R.string.main_user_invite_friend));

        // The code reads the uid from MainActivity.mainUser, which must already be set when this
        // screen opens.
        tvCode.setText(String.valueOf(MainActivity.mainUser.uid));
        filterContactsRunable = new FilterContacts();
        filterContacts.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                stringSearch = filterContacts.getText().toString().trim();
                // Each keystroke cancels the pending filter and schedules a new one 200 ms later.
                // Typing "ann" quickly therefore runs a single filter for "ann".
                filterSongsHandler.removeCallbacks(filterContactsRunable);
                filterSongsHandler.postDelayed(filterContactsRunable, 200);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        inviteFriendPresenter.setView(this);
        adapter = new ContactsAdapter(this);
        // Ticking a row appends its contact and unticking removes it. These are the recipients
        // that sendContacts reads.
        adapter.setContactsListener((contact, selected) -> {
            if(selected) contactsSendSMS.add(contact);
            else
                contactsSendSMS.remove(contact);
        });
        lvContacts.setAdapter(adapter);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        lvContacts.setLayoutManager(llm);
        // onSameThread makes Dexter deliver the listener callbacks on the calling thread instead
        // of a worker.
        Dexter.withActivity(this).withPermission(Manifest.permission.READ_CONTACTS).withListener(new PermissionListener() {
            @SuppressLint("StaticFieldLeak")
            @Override
            public void onPermissionGranted(PermissionGrantedResponse response) {

                try {

                    new AsyncTask<Void, Integer, Void>() {

                        @Override
                        protected void onPreExecute() {
                            super.onPreExecute();
                        }

                        @Override
                        protected void onProgressUpdate(Integer... values) {
                            super.onProgressUpdate(values);
                        }

                        @Override
                        protected Void doInBackground(Void... params) {

                            ContentResolver cr = getContentResolver();

                            // Queries every contact with all columns. A null or empty cursor skips
                            // the loop below.
                            Cursor cursor = cr.query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null);

                            if ((cursor != null ? cursor.getCount() : 0) > 0) {
                                while (cursor != null && cursor.moveToNext()) {
                                    String id = cursor.getString(
                                            cursor.getColumnIndex(ContactsContract.Contacts._ID));
                                    String name = cursor.getString(cursor.getColumnIndex(
                                            ContactsContract.Contacts.DISPLAY_NAME));

                                    // Only contacts whose HAS_PHONE_NUMBER parses above zero get
                                    // the second query for their phone rows.
                                    if (Integer.parseInt(cursor.getString(cursor.getColumnIndex(
                                            ContactsContract.Contacts.HAS_PHONE_NUMBER))) > 0) {

                                        // Phone rows for this contact, selected by CONTACT_ID.
                                        Cursor pCur = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                                                ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{id}, null);
                                        while (pCur.moveToNext()) {
                                            // A new Contact is made for each phone row, sharing
                                            // the display name of the outer contact.
                                            Contact contact = new Contact();
                                            contact.name = name;
                                            int phoneType = pCur.getInt(pCur.getColumnIndex(
                                                    ContactsContract.CommonDataKinds.Phone.TYPE));
                                            String phoneNo = pCur.getString(pCur.getColumnIndex(
                                                    ContactsContract.CommonDataKinds.Phone.NUMBER));

                                            // Only home, mobile, work and other numbers are kept,
                                            // and each must pass validation after normalizing. For
                                            // example, "+84 (90) 123-4567" becomes "+84901234567",
                                            // which has 11 digits and passes. Rows of any other
                                            // type are dropped.
                                            if(phoneType == ContactsContract.CommonDataKinds.Phone.TYPE_HOME)
                                            {
                                                contact.phoneNumber = normalizePhoneNumber(phoneNo);
                                                if(isValidPhoneNumber(contact.phoneNumber)) contacts.add(contact);
                                            } else if(phoneType == ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE){
                                                contact.phoneNumber = normalizePhoneNumber(phoneNo);
                                                if(isValidPhoneNumber(contact.phoneNumber)) contacts.add(contact);
                                            } else if(phoneType == ContactsContract.CommonDataKinds.Phone.TYPE_WORK){
                                                contact.phoneNumber = normalizePhoneNumber(phoneNo);
                                                if(isValidPhoneNumber(contact.phoneNumber)) contacts.add(contact);
                                            } else if(phoneType == ContactsContract.CommonDataKinds.Phone.TYPE_OTHER){
                                                contact.phoneNumber = normalizePhoneNumber(phoneNo);
                                                if(isValidPhoneNumber(contact.phoneNumber)) contacts.add(contact);
                                            }
                                        }
                                        pCur.close();
                                    }

                                }
                            }
                            if (cursor != null) {
                                cursor.close();
                            }
                            // Sorts by name, ignoring case. simplifiedContact is built after this
                            // so that its indexes match the sorted order.
                            Collections.sort(contacts, (contact, other) -> contact.name.compareToIgnoreCase(other.name));
                            // search names, index-aligned with the sorted contacts
                            for (Contact contact : contacts) {
                                simplifiedContact.add(Utils.lowerCaseAndRemoveAccents(contact.name));
                            }
                            return null;
                        }

                        @Override
                        protected void onPostExecute(Void result) {
                            super.onPostExecute(result);
                            // Set on the main thread after loading. Until then an empty filter
                            // leaves the adapter as it is.
                            contactsLoaded = true;
                            adapter.setData(contacts);
                            updateContacts(contacts);
                        }
                    }.execute();

                } catch (Exception exception) {
                    // Only exceptions thrown while creating or starting the task reach this
                    // handler. Work inside doInBackground runs later on another thread.
                    Utils.handleException(exception);
                }

            }

            @Override
            public void onPermissionDenied(PermissionDeniedResponse response) {
                // If the permission is denied without "don't ask again", nothing happens and the
                // list stays empty. Only a permanent denial opens the settings dialog.
                if (response.isPermanentlyDenied()) {
                    Utils.showSettingsDialog(InviteFriendAcitivty.this, getString(R.string.setting_permission_contacts));
                }
            }

            @Override
            public void onPermissionRationaleShouldBeShown(PermissionRequest permission,
                                                           PermissionToken token) {
                // The request continues without showing any rationale.
                token.continuePermissionRequest();
            }
        }).withErrorListener(error -> {
            // Dexter errors open the same settings dialog as a permanent denial.
            Utils.showSettingsDialog(this, ResUtils.getString(this, R.string.setting_permission_contacts));
        }).onSameThread().check();
    }

    /**
     * Keeps digits, '*', '#' and '+', and drops spaces, dashes and parentheses. For example,
     * "(090) 12-34" becomes "0901234".
     */
    public String normalizePhoneNumber(String input) {
        return input.replaceAll("[^0-9\\*#+]", "");
    }

    /**
     * Accepts at most one leading '+' followed by 3 to 15 digits. "+12" fails because it has only
     * 2 digits, and "#123" fails because normalizing keeps '#'.
     */
    public boolean isValidPhoneNumber(String input) {
        Pattern pattern = Pattern.compile("^\\+{0,1}[0-9]{3,15}$");
        Matcher matcher = pattern.matcher(input);
        return matcher.matches();
    }

    /**
     * Posted through filterSongsHandler. It reads stringSearch when it runs, not when it was
     * scheduled, so only the newest text is used.
     */
    public final class FilterContacts implements Runnable {
        @SuppressLint("StaticFieldLeak")
        @Override
        public void run() {

            final String search = stringSearch;

            if (!(search.equals(""))) {

                new AsyncTask<String, String, ArrayList<Contact>>() {
                    @Override
                    protected ArrayList<Contact> doInBackground(String... strings) {
                        ArrayList<Contact> result = new ArrayList<>();
                        // The query is normalized the same way as the stored names. "ÁN" therefore
                        // matches a name whose simplified form contains "an".
                        String searchString= Utils.lowerCaseAndRemoveAccents(search.toString());
                        // If an exception is thrown during the scan, the scan stops and the
                        // matches collected so far are returned.
                        try {
                            for(int i = 0; i< simplifiedContact.size(); i++)
                            {
                                if(simplifiedContact.get(i).contains(searchString))
                                {
                                    // The match index i is used to look up contacts, which relies
                                    // on the two lists being aligned.
                                    result.add(contacts.get(i));
                                }
                            }
                        }
                        catch (Exception e)
                        {

                        }
                        return result;
                    }

                    @Override
                    protected void onPostExecute(ArrayList<Contact> songs) {
                        // Replaces the adapter data with the matches. An empty result shows an
                        // empty list.
                        adapter.setData(songs);

                    }
                }.execute("");
            }
            else
            {
                // An empty filter restores the full list, but only after loading has finished.
                if (contactsLoaded) adapter.setData(contacts);
            }

        }
    }

    /**
     * Builds an smsto: URI that lists each selected number followed by ';'. Two numbers give
     * "smsto:0901234567;+84912345678;", and an empty selection gives just "smsto:". The sms_body
     * extra holds the invite text formatted with the uid. Any exception, including no app being
     * able to handle the intent, goes to Utils.handleException.
     */
    @OnClick({R.id.sendContacts, R.id.imgSendContacts})
    void sendContacts()
    {
        try {
            KeyboardUtils.hideKeyboard(this, filterContacts);
            StringBuilder smsBody = new StringBuilder("smsto:");
            for (Contact contact : contactsSendSMS) {
                smsBody.append(contact.phoneNumber).append(";");
            }
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(smsBody.toString()));
            intent.putExtra("sms_body", String.format(getString(R.string.msg_info_invite_friend), MainActivity.mainUser.uid + ""));
            startActivity(intent);

        }
        catch (Exception e)
        {
            Utils.handleException(e);
        }
    }

    @OnClick({R.id.lnBack, R.id.btnBack})
    void btnBack()
    {
        // While the send panel is open, Back only closes it. Clearing the filter text triggers the
        // watcher, which restores the full list once it is loaded. A second Back finishes the
        // activity.
        if(rlSendContacts.getVisibility() == View.VISIBLE)
        {
            KeyboardUtils.hideKeyboard(this, filterContacts);
            rlSendContacts.setVisibility(View.GONE);
            sendContacts.setVisibility(View.GONE);
            filterContacts.setText("");
        }
        else
        finish();
    }

    @OnClick(R.id.btnInviteFriend)
    void btnInviteFriend()
    {
        // Opens the send panel and focuses the search field with the keyboard.
        KeyboardUtils.showDelayedKeyboard(this, filterContacts);
        rlSendContacts.setVisibility(View.VISIBLE);
        sendContacts.setVisibility(View.VISIBLE);
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_invite_friend;
    }
}
