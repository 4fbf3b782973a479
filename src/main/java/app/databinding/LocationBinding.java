/*
 * Abstract base for a location picker binding. After forwarding the component, root and field
 * count to ViewDataBinding, it stores the area layout, the area spinner, the preferred-location
 * spinner and two display labels in public final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LocationBinding extends ViewDataBinding {
    /**
     * Field names differ from parameter names; for example, spnrPreferLocation becomes
     * locationSpinner.
     */
    protected LocationBinding(Object bindingComponent
            , View root, int localFieldCount
            , LinearLayout lytArea
            , Spinner spnrArea
            , Spinner spnrPreferLocation
            , TextView txtShowArea
            , TextView txtShowLocation) {
        super(bindingComponent, root, localFieldCount);
        this.areaLayout = lytArea;
        this.areaSpinner = spnrArea;
        this.locationSpinner = spnrPreferLocation;
        this.showAreaText = txtShowArea;
        this.showLocationText = txtShowLocation;
    }

    public final LinearLayout areaLayout;

    public final Spinner areaSpinner;

    public final Spinner locationSpinner;

    public final TextView showAreaText;

    public final TextView showLocationText;
}
