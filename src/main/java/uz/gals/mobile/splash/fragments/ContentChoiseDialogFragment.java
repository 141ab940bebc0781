/*
 * Dialog that lists one movie's content entries by name and reports the tapped entry to a listener
 * before closing. newInstance stores the movie's content list, its title and the movie itself as
 * arguments. onCreate reads them back, and onViewCreated fills a simple text list from each
 * entry's name. The listener is a plain field set through setListener, so a recreated dialog has
 * none until setListener is called again.
 */
package uz.gals.mobile.splash.fragments;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;
import java.util.List;

import uz.gals.android_tv.model.Content;
import uz.gals.android_tv.model.MovieModel;
import uz.gals.mobile.R;
import uz.gals.mobile.listeners.ContentClickListener;

public class ContentChoiseDialogFragment extends DialogFragment implements AdapterView.OnItemClickListener {

    public static final String TAG = ContentChoiseDialogFragment.class.getSimpleName();

    private ArrayList<Content> contents;

    private ListView listView;

    private String title;

    private TextView titleView;

    private ContentClickListener listener;

    private MovieModel movie;

    public static ContentChoiseDialogFragment newInstance(MovieModel movie) {
        ContentChoiseDialogFragment fragment = new ContentChoiseDialogFragment();
        Bundle bundle = new Bundle();
        // The cast requires getContentList() to return an ArrayList of Parcelable items; any other
        // List type throws ClassCastException.
        bundle.putParcelableArrayList("urls", (ArrayList<? extends Parcelable>) movie.getContentList());
        bundle.putString("title", movie.getTitle());
        // The whole movie is also parceled, so the click callback can hand it back together with
        // the chosen entry.
        bundle.putParcelable("movie", movie);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, contents stays null and the loop in onViewCreated throws
        // NullPointerException. Create this dialog through newInstance.
        if(getArguments() != null){
            contents = getArguments().getParcelableArrayList("urls");
            title = getArguments().getString("title");
            movie = getArguments().getParcelable("movie");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return getActivity().getLayoutInflater().inflate(R.layout.fragment_content_choise, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        listView = view.findViewById(R.id.file_list);
        titleView = view.findViewById(R.id.title);

        // A null title leaves the header empty.
        titleView.setText(title);

        List<String> list = new ArrayList<>();

        // Each name is added at the same index as its Content, so a list position maps straight to
        // contents.
        for (Content content : contents) {
            list.add(content.getName());
        }

        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, list);
        listView.setAdapter(arrayAdapter);
        listView.setOnItemClickListener(this);
    }

    public void setListener(ContentClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes contents directly because the names were listed in the same order.
        // Without a listener the tap only closes the dialog.
        if (listener != null && contents != null) {
            listener.onContentClick(this.contents.get(position), position, movie);
        }
        // dismiss runs whether or not a listener was set, so any tap closes the dialog.
        dismiss();
    }
}
