/*
 * Gives RecyclerViewAdapter the adapter_my layout through the overridden layout(), for a list of
 * MyModel items; everything else is inherited.
 */
package adapters;

import android.content.Context;

import com.torreza.app.R;
import com.torreza.app.model.MyModel;
import com.tortazo.databinding.ui.RecyclerViewAdapter;

/**
 * The menu of the "my" page.
 */
public class MyModelAdapter extends RecyclerViewAdapter<MyModel> {
    public MyModelAdapter(Context context) {
        super(context);
    }

    @Override
    public int layout() {
        return R.layout.adapter_my;
    }
}
