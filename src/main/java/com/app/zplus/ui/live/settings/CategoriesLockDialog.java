/*
 * Shows a full-screen dialog that lists the repository's categories and lets the user lock or
 * unlock each one. Locking a category inserts it into the local database, and unlocking deletes
 * it. A stored category is one whose channels the phone search leaves out of its results. The
 * callback flips the flag on the model object in place and rebinds the row.
 */
package com.app.zplus.ui.live.settings;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.zplus.MyApp;
import com.app.zplus.R;
import com.app.zplus.data.LiveRepository;
import com.app.zplus.data.db.ZplusDB;
import com.app.zplus.data.model.LiveCategoriesModel;

import java.util.ArrayList;
import java.util.Objects;

public class CategoriesLockDialog extends Dialog implements AdapterLockCategory.LockCallback {

    @BindView(R.id.rv_lockCategories)
    RecyclerView rv_lockCategories;

    private ZplusDB db;

    private LiveRepository liveRepository;
    private ArrayList<LiveCategoriesModel> categories;
    private AdapterLockCategory adapterLockCategory;

    private Context mContext;

    CategoriesLockDialog(@NonNull Context context) {
        super(context);
        mContext = context;
        // Starts empty; getCategories replaces it with the repository's list when the dialog is
        // created.
        categories = new ArrayList<>();
        liveRepository = LiveRepository.getInstance();
        db = MyApp.getDb();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The title feature must be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Objects.requireNonNull(getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCancelable(true);
        setContentView(R.layout.dialog_lock_categories);

        ButterKnife.bind(this);

        // Set after setContentView so the window fills the screen rather than wrapping its
        // content.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Keeps the soft keyboard hidden when the dialog opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        getCategories();
    }

    private void getCategories() {
        // The adapter keeps the returned list reference, so this list and the adapter see the same
        // model objects.
        categories = liveRepository.getCategories();

        adapterLockCategory = new AdapterLockCategory(mContext, categories, this);
        rv_lockCategories.setLayoutManager(new LinearLayoutManager(mContext));
        rv_lockCategories.setHasFixedSize(true);
        rv_lockCategories.setAdapter(adapterLockCategory);
    }

    /**
     * The flag flips and the row redraws at once; the insert or delete runs on the serial executor,
     * in the order toggled, so the UI does not wait for the database.
     */
    @Override
    public void lock(LiveCategoriesModel liveCategory, int position) {
        if (liveCategory.getLocked()) {
            deleteCategory(liveCategory, db);
            liveCategory.setLocked(false);
            adapterLockCategory.notifyItemChanged(position);
        } else {
            insertCategory(liveCategory, db);
            liveCategory.setLocked(true);
            adapterLockCategory.notifyItemChanged(position);
        }
    }

    /**
     * As with the channel writes, the Thread is run as a task on the serial executor and is not
     * started on its own.
     */
    private void deleteCategory(LiveCategoriesModel lockedCategory, ZplusDB db) {
        Thread thread = new Thread() {
            public void run() {
                super.run();
                db.getDao().deleteLiveCategory(lockedCategory);
            }
        };
        AsyncTask.SERIAL_EXECUTOR.execute(thread);
    }

    private void insertCategory(LiveCategoriesModel liveModel, ZplusDB db) {
        Thread thread = new Thread() {
            public void run() {
                super.run();
                db.getDao().insertLiveCategory(liveModel);
            }
        };
        AsyncTask.SERIAL_EXECUTOR.execute(thread);

    }
}
