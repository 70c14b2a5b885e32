/*
 * Gives RecyclerViewAdapter the adapter_nature_home layout through the overridden layout(), for a
 * list of NatureHomeModel items; everything else is inherited.
 */
package adapters;

import android.content.Context;

import com.torreza.app.R;
import com.torreza.app.model.NatureHomeModel;
import com.tortazo.databinding.ui.RecyclerViewAdapter;

/**
 * The writing types to choose from.
 */
public class NatureHomeAdapter extends RecyclerViewAdapter<NatureHomeModel> {
    public NatureHomeAdapter(Context context) {
        super(context);
    }

    @Override
    public int layout() {
        return R.layout.adapter_nature_home;
    }
}
