/*
 * Abstract base for a layout with a header, a list with swipe-to-refresh, two buttons and three
 * containers. The constructor stores each of these views under two names: firstContainer and
 * layoutContainer, primaryButton and addBus, secondaryButton and nextSchoolYear, secondContainer
 * and containerEmpty, and thirdContainer and contentContainer each point at the same object, so
 * code may use either name. The root view is kept as a field as well.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valsavel.mobileapp.presentation.widgets.CustomHeaderView;

import app.buses.BusRosteringViewModel;
import androidx.databinding.ViewDataBinding;

public abstract class HeaderListBaseBinding extends ViewDataBinding {

    public static final int DEFAULT_FLAGS = 0;
    // The bus rostering screen's name for it.
    public static final int layoutVersion = DEFAULT_FLAGS;

    public final ConstraintLayout firstContainer;

    public final AppCompatButton primaryButton;

    public final AppCompatButton secondaryButton;

    public final ConstraintLayout secondContainer;

    public final ConstraintLayout thirdContainer;

    public final CustomHeaderView headerView;

    public final RecyclerView recyclerView;

    public final SwipeRefreshLayout swipeRefreshLayout;
    // The bus rostering binding names the views by their layout ids.
    public final AppCompatButton addBus;
    public final AppCompatButton nextSchoolYear;
    public final ConstraintLayout containerEmpty;
    public final ConstraintLayout contentContainer;
    // The bus rostering screen reads the bottom sheet under this name.
    public final ConstraintLayout layoutContainer;
    // The adapters read the root view under this name.
    public final View root;

    /**
     * Not set by this class; it stays null until a subclass or caller assigns it.
     */
    public BusRosteringViewModel viewModel;


    public HeaderListBaseBinding(View view, ConstraintLayout constraintLayout, AppCompatButton appCompatButton, AppCompatButton appCompatButton2, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, CustomHeaderView customHeaderView, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
        // Four observable slots are reserved for subclasses to register in; no binding component
        // is passed.
        super(null, view, 4);
        this.root = view;
        this.firstContainer = constraintLayout;
        // Both names of each pair are final and set from the same argument, so they can never
        // drift apart.
        this.layoutContainer = constraintLayout;
        this.primaryButton = appCompatButton;
        this.addBus = appCompatButton;
        this.secondaryButton = appCompatButton2;
        this.nextSchoolYear = appCompatButton2;
        this.secondContainer = constraintLayout2;
        this.containerEmpty = constraintLayout2;
        this.thirdContainer = constraintLayout3;
        this.contentContainer = constraintLayout3;
        this.headerView = customHeaderView;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }


}
