/*
 * Gives RecyclerViewAdapter the adapter_home layout through the overridden layout(), for a list of
 * HomeItem items; everything else is inherited.
 */
package adapters;

import android.content.Context;

import com.torreza.app.R;
import com.torreza.app.model.HomeItem;
import com.tortazo.databinding.ui.RecyclerViewAdapter;

/**
 * The home list of writing effects.
 */
public class HomeItemAdapter extends RecyclerViewAdapter<HomeItem> {
    public HomeItemAdapter(Context context) {
        super(context);
    }

    @Override
    public int layout() {
        return R.layout.adapter_home;
    }
}
