/*
 * Callback reporting a tapped Content with its adapter position and parent MovieModel.
 */
package uz.gals.mobile.listeners;

import uz.gals.android_tv.model.Content;
import uz.gals.android_tv.model.MovieModel;

public interface ContentClickListener {
    void onContentClick(Content content, int adapterPosition, MovieModel parentMovie);
}
