/*
 * Opens a new reimbursement claim from the admin's home menu and types a 16-digit card into the
 * receiving-account field. The field must reformat it with a space after every fourth digit and
 * fill the bank name from the number.
 */
package com.welberix.hbj_nong_yi.main;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.TextView;

import com.welberix.hbj_nong_yi.AppTestCase;
import com.welberix.hbj_nong_yi.R;

import org.junit.Test;

/** The receiving account of a claim (widget/bankEdit/BankNumEditText) shows the card in groups of four. */
public class BankCardFieldTest extends AppTestCase {

    @Test
    public void aTypedCardShowsInGroupsOfFourAndNamesItsBank() {
        ReimbursementActivity list = openMenu(signIn(ADMIN_PHONE, ADMIN_PASSWORD), "报销审批", ReimbursementActivity.class);
        list.findViewById(R.id.txt_right).performClick();
        CreateReimbursementActivity create = next(list, CreateReimbursementActivity.class);
        EditText card = create.findViewById(R.id.et_receiving_account);
        card.setText("6222021234567890");

        // 16 digits split into four groups of four, for example 6222021234567890 becomes 6222 0212
        // 3456 7890.
        assertEquals("6222 0212 3456 7890", card.getText().toString());
        assertEquals("中国工商银行", ((TextView) create.findViewById(R.id.et_bank_name)).getText().toString());
    }
}
