/*
 * Backs a list of editable rows, one per IsRegisterOtherState, each pairing a state council
 * spinner with a registration id field and an add/remove icon. The constructor builds a name array
 * whose index i matches states.get(i), and spinner positions are turned back into state ids
 * through that match. Edits are written straight into the shared otherStates entries, while adding
 * or removing rows is left to QualificationFragment2 through updateStateRow and removeStateRow.
 * Each getView call builds a new row view and attaches fresh listeners bound to that position.
 */
package app.ui.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import app.fragments.QualificationFragment2;

import java.util.ArrayList;
import java.util.List;

import ut.com.mcim.R;
import ut.com.mcim.modal.IsRegisterOtherState;
import ut.com.mcim.modal.State;

public class OtherStateAdapter extends BaseAdapter {

    Context context;
    List<State> states;
    ArrayList<IsRegisterOtherState> otherStates;
    String[] stateNames;
    QualificationFragment2 listener;

    public OtherStateAdapter(Context context, ArrayList<IsRegisterOtherState> otherStates, QualificationFragment2 qualificationFragment2, List<State> states) {
        this.context = context;
        this.states = states;
        this.otherStates = otherStates;
        this.listener = qualificationFragment2;
        prepareStateNames(this.states);
    }

    /**
     * Returns the id of the state at the given spinner index, or "" when the state list is empty;
     * an index past the end throws IndexOutOfBoundsException.
     */
    private String getStateIdAt(int index) {
        String id = "";
        for (int i = 0; i < states.size(); i++) {
            id = states.get(index).getState_id();
        }
        return id;
    }

    /**
     * Linear search giving the position of the state whose id equals value, as a decimal string,
     * or "" when none matches; if ids repeat, the last match wins. For ids "3", "8", "12" and
     * value "8" the result is "1".
     */
    private String indexOfState(String value) {
        String indexValue = "";
        for (int i = 0; i < states.size(); i++) {
            if (states.get(i).getState_id() != null && states.get(i).getState_id().equals(value)) {
                indexValue = "" + i;
            }
        }
        return indexValue;
    }


    /**
     * Renames the first entry in place, so the caller's list is changed and must hold at least one
     * state; that state's id still maps to spinner position 0.
     */
    private void prepareStateNames(List<State> states) {
        int i = 0;
        // The first entry is shown as the "SELECT" placeholder
        if (!states.get(0).getState_name().equals("SELECT")) {
            states.get(0).setState_name("SELECT");
        }
        stateNames = new String[states.size()];
        for (State state : states) {
            stateNames[i] = state.getState_name();
            i++;
        }
    }

    @Override
    public int getCount() {
        return otherStates.size();
    }

    @Override
    public Object getItem(int position) {
        return otherStates.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.single_have_registered_other_state, null);
        final Spinner stateCouncilSpinner = view.findViewById(R.id.spnrHvRegWithStateCouncil);
        final EditText registrationIdEdit = view.findViewById(R.id.edtRegID);
        final ImageView addRemoveIcon = view.findViewById(R.id.addView);

        // All rows share the same stateNames array, so every spinner lists the states in the same
        // order.
        ArrayAdapter<String> stateCouncilAdapter = new ArrayAdapter<>(context, R.layout.spinner_text, R.id.spnrTextView, stateNames);
        stateCouncilSpinner.setAdapter(stateCouncilAdapter);

        // The saved id is looked up again rather than kept as a position; an id not found in
        // states leaves the spinner at position 0.
        if (otherStates.get(position).getStateId() != null) {
            String index = indexOfState("" + otherStates.get(position).getStateId());
            if (!index.equals("")) {
                stateCouncilSpinner.setSelection(Integer.parseInt(index));
            }
        }

        registrationIdEdit.setText(otherStates.get(position).getRegistrationId());

        // Only "add" and "remove" change the icon; any other value keeps the layout's default
        // image and makes taps do nothing.
        if (otherStates.get(position).getAddOrRemove().equals("add")) {
            addRemoveIcon.setImageResource(R.drawable.ic_add);
        } else if (otherStates.get(position).getAddOrRemove().equals("remove")) {
            addRemoveIcon.setImageResource(R.drawable.ic_remove_red_24dp);
        }

        addRemoveIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (otherStates.get(position).getAddOrRemove().equals("add")) {
                    String otherCouncil = registrationIdEdit.getText().toString();
                    listener.updateStateRow(position, otherCouncil);
                } else if (otherStates.get(position).getAddOrRemove().equals("remove")) {
                    listener.removeStateRow(position);
                }
            }
        });

        // A Spinner reports its initial selection once laid out, so stateId is written even
        // without a touch; a row with no saved id gets the id at position 0.
        stateCouncilSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position1, long id) {
                String selectedStateId = getStateIdAt(position1);
                otherStates.get(position).setStateId(selectedStateId);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        registrationIdEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text is stored as "", so the entry holds the field's current text after
                // every edit.
                String name = s.toString();
                if (name.length() > 0) {
                    otherStates.get(position).setRegistrationId(name);
                } else {
                    otherStates.get(position).setRegistrationId("");
                }
            }
        });

        return view;
    }
}
