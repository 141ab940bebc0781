/*
 * Shows the categories for movies or serials in a three-column grid and opens the movie list for a
 * tapped category. The mode passed through newIntent picks the toolbar title and is forwarded
 * unchanged to MoviesActivity. Each onStart binds the injected controller and reloads categories,
 * and each onStop unbinds it. The controller's outcome switches the screen between the grid, an
 * empty-state text and a no-connection panel whose retry button reloads. goToLogin sends the user
 * to LoginActivity with key 1.
 */
package uz.gals.mobile.splash;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import javax.inject.Inject;

import uz.gals.android_tv.controller.ICategoryController;
import uz.gals.android_tv.model.Category;
import uz.gals.android_tv.view.BaseListView;
import uz.gals.mobile.R;
import uz.gals.mobile.adapters.CategoryListAdapter;
import uz.gals.mobile.base.BaseActivity;
import uz.gals.mobile.listeners.CategoryClickListener;
import uz.gals.tvbox.AppTvComponent;
import uz.gals.tvbox.GalsTvApp;

public class CategoriesListActivity extends BaseActivity implements BaseListView<List<Category>>,
        CategoryClickListener {

    private String mode;
    @Inject
    CategoryListAdapter adapter;

    @Inject
    ICategoryController controller;

    Toolbar toolbar;
    ProgressBar progressBar;
    RecyclerView recyclerView;
    TextView noItem;
    View noConnection;
    Button retry;

    @Inject
    public CategoriesListActivity() {
    }

    public static Intent newIntent(Context context, String mode) {
        Intent intent = new Intent(context, CategoriesListActivity.class);
        intent.putExtra("Mode", mode);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_categories);
        // Read before initToolbar, which compares it; newIntent is how callers supply it.
        mode = getIntent().getStringExtra("Mode");
        initToolbar();
        initRecyclerView();
        noItem = findViewById(R.id.no_item);

        initNoConnection();
    }

    private void initToolbar() {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Only "movie" and "serials" set a title; any other mode keeps the action bar's default
        // title.
        if (mode.equals("movie")) {
            getSupportActionBar().setTitle(R.string.film_categories);
        } else if (mode.equals("serials")) {
            getSupportActionBar().setTitle(R.string.serial_categories);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        controller.bind(this);
        // Loading on every onStart, not only in onCreate, refreshes the list each time the screen
        // comes back into view.
        controller.loadCategories();
    }

    @Override
    protected void onStop() {
        super.onStop();
        controller.unbind();
    }

    private void initRecyclerView() {
        // The adapter must already be injected here; passing this as listener routes item taps to
        // onCategoryClick.
        adapter.setListener(this);
        adapter.setLayout(R.layout.item_category);
        progressBar = findViewById(R.id.progress_bar);
        recyclerView = findViewById(R.id.recycler_view);
        // Three categories per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(adapter);
    }

    private void initNoConnection() {
        retry = findViewById(R.id.retry);
        retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry repeats the same request that onStart makes.
                controller.loadCategories();
            }
        });
        noConnection = findViewById(R.id.no_connection);
    }

    @Override
    protected void injectDependencies(GalsTvApp galsTvApp, AppTvComponent appTvComponent) {
        galsTvApp.getCategorySubComponent().inject(this);
    }

    @Override
    protected void releaseSubComponents(GalsTvApp galsTvApp) {
        galsTvApp.releaseCategorySubComponent();
    }

    @Override
    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        progressBar.setVisibility(View.GONE);

    }

    /**
     * Each of showResult, showNoResult and showNoConnection makes exactly one of the grid, the
     * empty text and the no-connection panel visible.
     */
    @Override
    public void showResult(List<Category> categories) {
        adapter.setCategories(categories);
        noConnection.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        noItem.setVisibility(View.GONE);
    }

    @Override
    public void setError(Throwable throwable) {

    }

    @Override
    public void showNoResult() {
        noConnection.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        noItem.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNoConnection() {
        noConnection.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        noItem.setVisibility(View.GONE);
    }

    @Override
    public void showFooter(boolean isLoadIndicatorVisible) {

    }

    @Override
    public void onCategoryClick(Category category) {
        // The category id goes as a string together with this screen's mode.
        startActivity(MoviesActivity.newIntent(this, 1, String.valueOf(category.getId()), mode));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void goToLogin() {
        // Key 1 makes LoginActivity.checkIntent call doLogout before the login form is used.
        startActivity(LoginActivity.newIntent(this, 1));
    }
}
