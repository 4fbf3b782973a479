/*
 * Backs an editable list of practitioner rows, each with an address field, mode, system and type
 * spinners, a numbered label and an add/remove icon. The constructor turns the three option lists
 * into name arrays that start with a "SELECT" placeholder. Each spinner position is stored on the
 * Practitioner as a numeric string that getView parses back into a selection. Address and spinner
 * edits go straight into the shared practitioners entries, while changes to the row list are left
 * to QualificationFragment through markPractitionerRemoved and removePractitioner. Each getView
 * call inflates a new row and attaches listeners bound to that position.
 */
package app.ui.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import app.fragments.QualificationFragment;

import java.util.ArrayList;
import java.util.List;

import ut.com.mcim.R;
import ut.com.mcim.modal.PracticeType;
import ut.com.mcim.modal.PracticenerSystem;
import ut.com.mcim.modal.PractionerMode;
import ut.com.mcim.modal.Practitioner;

public class PractitionerAdapter extends BaseAdapter {

    Context context;
    ArrayList<Practitioner> practitioners;
    String[] modes;
    String[] systems;
    String[] types;
    QualificationFragment listener;
    /**
     * Obtained once in the constructor and used to close the keyboard whenever a spinner selection
     * is made.
     */
    InputMethodManager inputMethodManager;


    public PractitionerAdapter(Context context, ArrayList<Practitioner> practitioners, QualificationFragment qualificationFragment, ArrayList<PractionerMode> modes, ArrayList<PracticenerSystem> systems, ArrayList<PracticeType> types) {
        this.context = context;
        this.practitioners = practitioners;
        this.listener = qualificationFragment;
        // Each prepare call may insert a placeholder into the caller's list, so that list can grow
        // by one and its index 0 becomes "SELECT".
        prepareModes(modes);
        prepareSystems(systems);
        prepareTypes(types);
        this.inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }


    /**
     * The list must be non-empty; when its first name is not "SELECT" a new PractionerMode named
     * "SELECT" goes in at 0, so ["Full", "Part"] becomes ["SELECT", "Full", "Part"] and position 0
     * means nothing chosen.
     */
    private void prepareModes(List<PractionerMode> modes) {

        int i = 0;
        // Prepend a "SELECT" placeholder if the list does not start with one
        if (!modes.get(0).mode_name.equals("SELECT")) {
            PractionerMode practionerMode = new PractionerMode();

            practionerMode.mode_name = "SELECT";
            modes.add(0, practionerMode);
        }
        this.modes = new String[modes.size()];
        for (PractionerMode mode : modes) {
            this.modes[i] = mode.mode_name;
            i++;
        }
    }

    /**
     * Same placeholder rule as prepareModes, applied to system names.
     */
    private void prepareSystems(List<PracticenerSystem> systems) {
        int i = 0;
        if (!systems.get(0).system_name.equals("SELECT")) {
            PracticenerSystem system = new PracticenerSystem();
            system.system_name = "SELECT";
            systems.add(0, system);
        }
        this.systems = new String[systems.size()];
        for (PracticenerSystem system : systems) {
            this.systems[i] = system.system_name;
            i++;
        }
    }

    /**
     * Same placeholder rule as prepareModes, applied to type names.
     */
    private void prepareTypes(List<PracticeType> types) {
        int i = 0;
        if (!types.get(0).type_name.equals("SELECT")) {
            PracticeType type = new PracticeType();
            type.type_name = "SELECT";
            types.add(0, type);
        }
        this.types = new String[types.size()];
        for (PracticeType type : types) {
            this.types[i] = type.type_name;
            i++;
        }
    }

    @Override
    public int getCount() {
        return practitioners.size();
    }

    @Override
    public Object getItem(int position) {
        return practitioners.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        View view = LayoutInflater.from(context).inflate(R.layout.practitioner_item, null);

        final EditText addressEdit = view.findViewById(R.id.edtAddress);
        final Spinner modeSpinner = view.findViewById(R.id.spMode);
        final Spinner systemSpinner = view.findViewById(R.id.spSystem);
        final Spinner typeSpinner = view.findViewById(R.id.spType);
        final ImageView addRemoveIcon = view.findViewById(R.id.delete_icon);
        final TextView srNumberText = view.findViewById(R.id.tvSrno);

        ArrayAdapter<String> modePractionerAdapter = new ArrayAdapter<>(context, R.layout.spinner_text_occup, R.id.spnrTextView, modes);
        modeSpinner.setAdapter(modePractionerAdapter);

        ArrayAdapter<String> systemPractionerAdapter = new ArrayAdapter<>(context, R.layout.spinner_text_occup, R.id.spnrTextView, systems);
        systemSpinner.setAdapter(systemPractionerAdapter);

        ArrayAdapter<String> typePractionerAdapter = new ArrayAdapter<>(context, R.layout.spinner_text_occup, R.id.spnrTextView, types);
        typeSpinner.setAdapter(typePractionerAdapter);

        // The label counts from 1, so the row at position 0 reads "Address : 1".
        srNumberText.setText("Address : " + (position + 1));
        addressEdit.setText(practitioners.get(position).getAddress());
        // Mode, system and type must hold decimal indexes within the array sizes because they
        // become spinner positions; a non-numeric value throws NumberFormatException.
        modeSpinner.setSelection(Integer.parseInt(practitioners.get(position).getMode()));
        systemSpinner.setSelection(Integer.parseInt(practitioners.get(position).getSystem()));
        typeSpinner.setSelection(Integer.parseInt(practitioners.get(position).getType()));

        // "blank" hides the icon entirely; "add" and "remove" choose its image, and any other
        // value keeps the layout's default.
        if (practitioners.get(position).getAddOrRemove().equals("blank")) {
            addRemoveIcon.setVisibility(View.GONE);
        } else {
            if (practitioners.get(position).getAddOrRemove().equals("add")) {
                addRemoveIcon.setImageResource(R.drawable.ic_add);
            } else if (practitioners.get(position).getAddOrRemove().equals("remove")) {
                addRemoveIcon.setImageResource(R.drawable.ic_remove_red_24dp);
            }
        }

        addRemoveIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (practitioners.get(position).getAddOrRemove().equals("add")) {
                    // "add" calls markPractitionerRemoved only while the list has at most four
                    // entries; with five or more the tap does nothing.
                    if (practitioners.size() <= 4) {
                        listener.markPractitionerRemoved(position);
                    }
                } else if (practitioners.get(position).getAddOrRemove().equals("remove")) {
                    // "remove" calls removePractitioner only for positions above 2, so the first
                    // three rows cannot be removed from here.
                    if (position > 2) {
                        listener.removePractitioner(position);
                    }
                }
            }
        });

        modeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position1, long id) {
                inputMethodManager.hideSoftInputFromWindow(modeSpinner.getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
                // ArrayAdapter reports an item's position as its id, so choosing the third entry
                // stores "2", which setSelection restores on the next getView.
                practitioners.get(position).setMode("" + modeSpinner.getSelectedItemId());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        systemSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position1, long id) {
                // modeSpinner's window token serves all three spinners, since they share the row's
                // window.
                inputMethodManager.hideSoftInputFromWindow(modeSpinner.getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
                practitioners.get(position).setSystem("" + systemSpinner.getSelectedItemId());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        typeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position1, long id) {
                inputMethodManager.hideSoftInputFromWindow(modeSpinner.getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
                practitioners.get(position).setType("" + typeSpinner.getSelectedItemId());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Copies the text again whenever the field gains or loses focus, alongside the per-edit
        // copy below.
        addressEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasfocus) {
                practitioners.get(position).setAddress(addressEdit.getText().toString());
            }
        });

        addressEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text is stored as "", so the entry always holds the field's current
                // contents.
                String name = s.toString();
                if (name.length() > 0) {
                    practitioners.get(position).setAddress(s.toString());
                } else {
                    practitioners.get(position).setAddress("");
                }
            }
        });


        return view;
    }
}
