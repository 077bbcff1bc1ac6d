/*
 * setData swaps the rows shown, but the ticks live apart in a set of phone numbers that setData
 * does not clear, so a filtered or reloaded list shows earlier ticks again. Every bind sets the
 * box from that set. A tap on the row or on the box goes through toggle, which flips the number's
 * membership and reports the new state, and then the box is set from the set again.
 */
package zalroria.zalrirex.app.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yokara.v2.R;

import java.util.ArrayList;
import java.util.HashSet;

import zalroria.zalrirex.data.session.response.Contact;

/**
 * Device contacts with a tick box each. A tick or untick is reported to the listener; the ticks
 * are kept by phone number, so they stay when the shown list is filtered.
 */
public class ContactsAdapter extends RecyclerView.Adapter<ContactsAdapter.ContactViewHolder> {
    private final Context mContext;
    private ArrayList<Contact> data = new ArrayList<>();
    /**
     * Keyed by phone number, so two contacts sharing a number are ticked and unticked together.
     */
    private final HashSet<String> selected = new HashSet<>();
    private ContactsListener contactsListener;

    public interface ContactsListener {
        void onSelect(Contact contact, boolean selected);
    }

    public ContactsAdapter(Context context) {
        mContext = context;
    }

    public void setContactsListener(ContactsListener contactsListener) {
        this.contactsListener = contactsListener;
    }

    public void setData(ArrayList<Contact> data) {
        // Null becomes an empty list, so getItemCount and binding never meet a null list.
        this.data = data != null ? data : new ArrayList<>();
        notifyDataSetChanged();
    }

    public boolean isSelected(Contact contact) {
        return selected.contains(contact.phoneNumber);
    }

    /**
     * Ticks or unticks the contact and tells the listener.
     */
    public void toggle(Contact contact) {
        // add returns false when the number was already ticked, and then it is removed. So the
        // listener gets true on a first tap and false on the second.
        boolean nowSelected = selected.add(contact.phoneNumber);
        if (!nowSelected) {
            selected.remove(contact.phoneNumber);
        }
        if (contactsListener != null) {
            contactsListener.onSelect(contact, nowSelected);
        }
    }

    @NonNull
    @Override
    public ContactViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ContactViewHolder(LayoutInflater.from(mContext).inflate(R.layout.contact_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ContactViewHolder holder, int position) {
        Contact contact = data.get(position);
        holder.name.setText(contact.name);
        holder.phoneNumber.setText(contact.phoneNumber);
        holder.checkBox.setChecked(isSelected(contact));
        // Both listeners are set on every bind, so a reused holder acts on the contact now shown
        // in it.
        holder.itemView.setOnClickListener(v -> {
            toggle(contact);
            holder.checkBox.setChecked(isSelected(contact));
        });
        holder.checkBox.setOnClickListener(v -> {
            toggle(contact);
            holder.checkBox.setChecked(isSelected(contact));
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class ContactViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView phoneNumber;
        final CheckBox checkBox;

        ContactViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.name);
            phoneNumber = view.findViewById(R.id.phoneNumber);
            checkBox = view.findViewById(R.id.checkBox);
        }
    }
}
