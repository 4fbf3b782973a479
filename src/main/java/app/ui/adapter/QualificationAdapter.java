/*
 * Backs an editable list of qualification rows, each with a qualification spinner, institute and
 * passing-year fields and an add or remove button. The constructor builds the spinner labels from
 * sourceQualifications with a SELECT entry first, so spinner indexes and sourceQualifications
 * indexes match. getView rebuilds a row from the qualifications entry at that position. Its
 * listeners write spinner, institute and year changes straight back into that entry, while the
 * button calls addQualification or removeQualification on the QualificationFragment2 listener.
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
import java.util.Calendar;
import java.util.List;

import ut.com.mcim.R;
import ut.com.mcim.modal.CcimQualification;
import ut.com.mcim.utils.DialogUtils;

public class QualificationAdapter extends BaseAdapter {
	Context context;
	/**
	 * qualifications are the rows on screen; sourceQualifications are the choices offered in every
	 * row's spinner, and they gain the SELECT entry in place.
	 */
	ArrayList<CcimQualification> qualifications, sourceQualifications;
	String[] labels;
	QualificationFragment2 listener;

	public QualificationAdapter(Context ctx, ArrayList<CcimQualification> qualifications, ArrayList<CcimQualification>
			sourceQualifications, QualificationFragment2 listener) {
		context = ctx;
		this.sourceQualifications = sourceQualifications;
		this.qualifications = qualifications;
		this.listener = listener;
		initLabels(sourceQualifications);

	}

	/**
	 * Returns the id of the sourceQualifications entry at a spinner index, or empty text when the
	 * list is empty.
	 */
	private String getQualificationIdAt(int position) {
		String id = "";
		for (int i = 0; i < sourceQualifications.size(); i++) {
			id = sourceQualifications.get(position).ccim_qual_id;
		}
		return id;
	}

	/**
	 * Reverse of the method above: returns, as text, the last index whose id equals sacId, or
	 * empty text when nothing matches; with ids 5 and 7 at indexes 1 and 2, sacId "7" gives "2".
	 */
	private String findPositionById(String sacId) {
		String position = "";
		for (int i = 0; i < sourceQualifications.size(); i++) {
			if (sourceQualifications.get(i).ccim_qual_id != null && sourceQualifications.get(i).ccim_qual_id.equals(sacId))
				position = "" + i;
		}
		return position;
	}

	// Puts a "SELECT" placeholder first if missing, then collects the spinner labels
	private void initLabels(List<CcimQualification> cats) {
		// get(0) throws on an empty list, so callers must pass at least one source entry; because
		// the list itself is changed, a second adapter built on the same list finds SELECT already
		// there and adds no second copy.
		if (!cats.get(0).ccim_qual.equals("SELECT")) {
			CcimQualification select = new CcimQualification();
			select.ccim_qual_id = "";
			select.ccim_qual = "SELECT";
			select.institute = "";
			select.ccimPassingYear = "";
			cats.add(0, select);
		}
		labels = new String[cats.size()];
		int j = 0;
		for (CcimQualification cat : cats) {
			labels[j] = cat.ccim_qual;
			j++;
		}
	}

	@Override
	public int getCount() {
		return qualifications.size();
	}

	@Override
	public Object getItem(int i) {
		return qualifications.get(i);
	}

	@Override
	public long getItemId(int i) {
		return 0;
	}

	/**
	 * Each call inflates a fresh row and a new spinner adapter over the shared labels; the view
	 * argument is not reused.
	 */
	@Override
	public View getView(final int position, View view, ViewGroup viewGroup) {
		View rowView = LayoutInflater.from(context).inflate(R.layout.ccim_qualification, null);
		final Spinner spnrCQ = rowView.findViewById(R.id.spnrCCIMqualification);
		final EditText edtInstituteName = rowView.findViewById(R.id.edtNameInstitute);
		final EditText edtCCIMPassingYear = rowView.findViewById(R.id.edtCCIMPassingYear);
		final ImageView addView = rowView.findViewById(R.id.addView);
		ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<String>(context, R.layout.spinner_text, R.id
				.spnrTextView, labels);
		spnrCQ.setAdapter(spinnerAdapter);
		// Restores the saved choice by turning the stored id into its index in
		// sourceQualifications; an id with no match leaves the spinner on its first entry, SELECT.
		if (qualifications.get(position).ccim_qual_id != null) {
			String pos = findPositionById("" + qualifications.get(position).ccim_qual_id);
			if (!pos.equals("")) {
				spnrCQ.setSelection(Integer.parseInt(pos));
			}
		}
		edtInstituteName.setText(qualifications.get(position).institute);
		edtCCIMPassingYear.setText(qualifications.get(position).ccimPassingYear);
		// isAdd must be "add" or "remove"; any other text leaves the layout's own icon and makes
		// the button do nothing, and null throws.
		if (qualifications.get(position).isAdd.equals("add")) {
			addView.setImageResource(R.drawable.ic_add);
		} else if (qualifications.get(position).isAdd.equals("remove")) {
			addView.setImageResource(R.drawable.ic_remove_red_24dp);
		}
		addView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (qualifications.get(position).isAdd.equals("add")) {
					// Institute and year are passed as they currently stand in the fields, not as
					// the watchers below saved them.
					listener.addQualification(position, edtInstituteName.getText().toString(), edtCCIMPassingYear.getText().toString());
				} else if (qualifications.get(position).isAdd.equals("remove")) {
					listener.removeQualification(position);
				}
			}
		});

		spnrCQ.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long l) {
				// The spinner index maps straight into sourceQualifications, so picking SELECT at
				// index 0 stores the placeholder's id.
				String idSelected = getQualificationIdAt(pos);
				qualifications.get(position).ccim_qual_id = idSelected;
			}

			@Override
			public void onNothingSelected(AdapterView<?> adapterView) {

			}
		});

		// The watchers are attached after the fields are filled, so setting the saved text above
		// does not run them.
		edtInstituteName.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void afterTextChanged(Editable editable) {
				// A single character is not kept: "A" stores empty text, while "AB" stores "AB".
				if (editable.toString().length() > 1) {
					qualifications.get(position).institute = editable.toString();
				} else {
					qualifications.get(position).institute = "";
				}
				if (editable.toString().length() == 0) {
					qualifications.get(position).institute = "";
				}


			}
		});

		edtCCIMPassingYear.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void afterTextChanged(Editable editable) {
				// Only a full four-character entry is checked, and shorter text leaves the stored
				// year as it was; 1919 is rejected, any year from 1920 up to the current calendar
				// year is stored, and a later year is cleared with an error on the field.
				if (editable.toString().length() == 4) {
					int y = Integer.parseInt(editable.toString());
					if (y >= 1920 && y <= Calendar.getInstance().get(Calendar.YEAR)) {
						qualifications.get(position).ccimPassingYear = editable.toString();
						edtCCIMPassingYear.setError(null);
					} else {
						qualifications.get(position).ccimPassingYear = "";
						edtCCIMPassingYear.setError("Select Valid Year");
					}

				} else if (editable.toString().length() == 4) {
					qualifications.get(position).ccimPassingYear = "";
					edtCCIMPassingYear.setError("Select Valid Year");
					DialogUtils.showMessage(context, "Invalid Passing year for other than CCIM Recognised Qualification");
				}


			}
		});

		return rowView;
	}
}
