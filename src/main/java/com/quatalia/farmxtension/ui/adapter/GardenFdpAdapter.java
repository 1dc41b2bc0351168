/*
 * Adapter for a list widget that shows one row per GardenFdp, with farm number, two boundary lines
 * and a colored status. getView reuses a recycled row when given one and finds its text views
 * through the holder stored in the row's tag. It then fills the texts from the garden at that
 * position. Every status branch sets both text and color, so a recycled row never keeps the
 * previous garden's look.
 */
package com.quatalia.farmxtension.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.quatalia.farmxtension.R;
import com.quatalia.farmxtension.data.model.GardenFdp;

import java.util.List;

public class GardenFdpAdapter extends ArrayAdapter<GardenFdp> {

    private List<GardenFdp> mGardens;
    private Context mContext;
    /**
     * Reassigned on every getView call, so it only refers to the row being built at that moment.
     */
    ViewHolder viewHolder;

    public GardenFdpAdapter(@NonNull Context context, int resource, @NonNull List<GardenFdp> objects) {
        super(context, resource, objects);
        this.mContext = context;
        this.mGardens = objects;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {

        LayoutInflater layoutInflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);


        if (convertView == null) {
            // Inflating with a null parent means the root layout params of row_garden_fdp are not
            // applied.
            convertView = layoutInflater.inflate(R.layout.row_garden_fdp, null);

            viewHolder = new ViewHolder();
            viewHolder.farmNumberText = convertView.findViewById(R.id.tvText1);
            viewHolder.boundaryNorthEastText = convertView.findViewById(R.id.tvText2);
            viewHolder.boundarySouthWestText = convertView.findViewById(R.id.tvText3);
            viewHolder.statusText = convertView.findViewById(R.id.tvTextStatus);
            // Caching the holder in the tag lets later calls skip the findViewById lookups.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Reads from the same list that was passed to the superclass, so the position matches the
        // adapter's count.
        GardenFdp mGarden = mGardens.get(position);
        viewHolder.farmNumberText.setText(mContext.getString(R.string.farm_number_label, mGarden.gardenNr()));
        viewHolder.boundaryNorthEastText.setText(mContext.getString(R.string.north_east_boundary, mGarden.batasUtara(), mGarden.batasTimur()));
        viewHolder.boundarySouthWestText.setText(mContext.getString(R.string.south_west_boundary, mGarden.batasSelatan(), mGarden.batasBarat()));

        // A null or empty status shows "-" in the label color.
        if(TextUtils.isEmpty(mGarden.statusAo())) {
            viewHolder.statusText.setText("-");
            viewHolder.statusText.setTextColor(ContextCompat.getColor(mContext, R.color.textColorLabel));
        } else {
            viewHolder.statusText.setText(mGarden.statusAo());

            // Matching ignores case and accepts both spellings, so "critical fail" is shown in
            // colorBad.
            if("Critical-Fail".equalsIgnoreCase(mGarden.statusAo()) || "Critical Fail".equalsIgnoreCase(mGarden.statusAo())) {
                viewHolder.statusText.setTextColor(ContextCompat.getColor(mContext, R.color.colorBad));
            } else {
                // Both hyphen spellings of non-critical fail get colorMedium.
                if ("Non-Critical Fail".equalsIgnoreCase(mGarden.statusAo()) || "Non-Critical-Fail".equalsIgnoreCase(mGarden.statusAo())) {
                    viewHolder.statusText.setTextColor(ContextCompat.getColor(mContext, R.color.colorMedium));
                } else if ("Pass".equalsIgnoreCase(mGarden.statusAo()) || "Passed".equalsIgnoreCase(mGarden.statusAo())) {
                    viewHolder.statusText.setTextColor(ContextCompat.getColor(mContext, R.color.colorGood));
                } else {
                    // Any other status text is shown as it is, in the plain label color.
                    viewHolder.statusText.setTextColor(ContextCompat.getColor(mContext, R.color.textColorLabel));
                }
            }
        }

        return convertView;
    }

    class ViewHolder {
        TextView farmNumberText;
        TextView boundaryNorthEastText;
        TextView boundarySouthWestText;
        TextView statusText;
    }
}
