/*
 * Shows the maintenance message passed in the "MaintanenceMsg" intent extra in a single text view
 * after the common screen setup, with no other state or requests.
 */
package ut.com.mcim.activities;

import android.os.Bundle;
import android.widget.TextView;

import ut.com.mcim.R;
import ut.com.mcim.utils.DialogUtils;

public class ComingSoonActivity extends BaseActivity {
    TextView txtMsg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogUtils.setupScreen(this);
        setContentView(R.layout.activity_coming_soon);
        txtMsg = (TextView) findViewById(R.id.txtMsg);
        // The extra is read once in onCreate; nothing updates the text afterwards.
        String maintamence = getIntent().getStringExtra("MaintanenceMsg");
        txtMsg.setText(maintamence);
    }
}
