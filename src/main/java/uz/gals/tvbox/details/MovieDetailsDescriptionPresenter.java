/*
 * Inflates the details text layout for each row and leaves the filling to the view holder's bind
 * method. Unbinding does nothing, so a recycled view keeps its last content until it is bound
 * again.
 */
package uz.gals.tvbox.details;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.leanback.widget.Presenter;

import uz.gals.android_tv.model.MovieModel;
import uz.gals.tvbox.R;

public class MovieDetailsDescriptionPresenter extends Presenter {
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.vh_details, parent, false);
        return new MovieDetailsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, Object item) {
        // Every item given to this presenter must be a MovieModel, or this cast throws a
        // ClassCastException.
        MovieModel details = (MovieModel) item;
        ((MovieDetailsViewHolder) viewHolder).bind(details);
    }

    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) {
    }
}
