/*
 * Supplies list rows for a list of account records, and every row is read-only because every
 * position reports itself disabled. getView reuses a recycled row when one is passed in; otherwise
 * createItemView inflates a new row and stores a ViewHolder as its tag, so later calls reach the
 * four text views without searching again. Liability accounts show only the ledger balance, while
 * other accounts show the available balance plus a labelled current-balance line. Each balance
 * also gets a spoken-word content description from the shared TextFormatter, and the info line
 * joins the account number, the type and an optional profile name.
 */
package com.lanteza;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import nz.co.lorvario.toolkit.core.module.ServiceLocator;

public class AccountListAdapter extends BaseAdapter {

    /**
     * Looked up once per adapter from the ServiceLocator and used for the content descriptions of
     * every row.
     */
    private final TextFormatter formatter = ServiceLocator.getInstance(TextFormatter.class);

    /**
     * Returning false here, together with isEnabled, tells the list that no row can be selected or
     * clicked.
     */
    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        return false;
    }

    private final LayoutInflater inflater;
    private final List<AccountDetails> accounts;

    /**
     * The list is held by reference, so later changes to it show up on the next getCount and
     * getView.
     */
    public AccountListAdapter(List<AccountDetails> accounts, LayoutInflater inflater) {
        this.accounts = accounts;
        this.inflater = inflater;
    }

    @Override
    public int getCount() {
        // A ServerException3 raised while sizing the list gives an empty list instead of
        // propagating.
        try {
            return accounts.size();
        } catch (ServerException3 e) {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        try {
            return getAccount(position);
        } catch (ServerException3 e) {
            return null;
        }
    }

    /**
     * Gives null for a null list or for a position at or past the end; for example, size 3 and
     * position 3 give null.
     */
    public AccountDetails getAccount(int position) {
        try {
            return (accounts == null || accounts.size() <= position) ? null : accounts.get(position);
        } catch (ServerException3 e) {
            return null;
        }
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id.
        return position;
    }

    @Override
    public View getView(int position, View contentView, ViewGroup parent) {
        try {
            if (contentView == null) {
                contentView = createItemView(parent);
            }

            AccountDetails account = getAccount(position);
            // Rows built here always carry a ViewHolder tag, because createItemView sets one on
            // each row it inflates.
            final ViewHolder holder = (ViewHolder) contentView.getTag();
            holder.name.setText(account.getNickname());

            // Liabilities put the ledger balance in the main balance slot and leave the
            // current-balance view untouched.
            if (account.isLiability()) {
                holder.availableBalance.setText(account.getFormattedLedgerBalance());
                holder.availableBalance.setContentDescription(formatter.formatNumberWords(account.getLedgerBalance()));
            } else {
                holder.availableBalance.setText(account.getFormattedAvailableBalance());
                holder.availableBalance.setContentDescription(formatter.formatNumberWords(account.getAvailableBalance()));
                // The label text is read from the application Context registered in the
                // ServiceLocator, not from the parent view.
                Resources resources = ServiceLocator.getInstance(Context.class).getResources();
                String current = resources.getString(R.string.fastbalance_widget_fast_balance_current);
                holder.currentBalance.setText(new StringBuilder()
                        .append(current)
                        .append(" ")
                        .append(account.getFormattedLedgerBalance())
                        .toString());
                holder.currentBalance.setContentDescription(formatter.formatNumberWords(account.getLedgerBalance()));
            }

            // The number and type are joined with a separator string from StringDecoder; a second
            // separator and the profile name are appended only when that name is non-empty.
            String accountNumber = new StringBuilder()
                    .append(account.getAccountNumber())
                    .append(StringDecoder.copyValueOf("", 87))
                    .append(account.getType())
                    .toString();
            StringBuilder sb;

            if (!TextUtils.isEmpty(account.getProfileName())) {
                sb = new StringBuilder();
                sb.append(accountNumber)
                        .append(StringDecoder.copyValueOf("", 151))
                        .append(account.getProfileName());
                accountNumber = sb.toString();
            }
            holder.info.setText(accountNumber);
            // The text from normalizeDigits is what accessibility services read for the info line.
            holder.info.setContentDescription(formatter.normalizeDigits(accountNumber));
            return contentView;
        } catch (ServerException3 e) {
            return null;
        }
    }

    /**
     * Inflated with attachToRoot false so the list can add the row itself; the holder is set as
     * the tag for reuse.
     */
    private final View createItemView(ViewGroup parent) {
        View itemView = inflater.inflate(R.layout.list_item_account, parent, false);
        final ViewHolder holder = new ViewHolder();
        holder.name = (TextView) itemView.findViewById(R.id.tv_account_name);
        holder.info = (TextView) itemView.findViewById(R.id.tv_account_info);
        holder.availableBalance = (TextView) itemView.findViewById(R.id.tv_available_balance);
        holder.currentBalance = (TextView) itemView.findViewById(R.id.tv_current_balance);
        itemView.setTag(holder);
        return itemView;
    }

    /**
     * Caches the four text views of one row, so recycled rows skip findViewById.
     */
    static class ViewHolder {
        public TextView name;
        public TextView info;
        public TextView availableBalance;
        public TextView currentBalance;

        public ViewHolder() {}
    }
}
