package com.android.mymvp.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.StringRes;

import butterknife.ButterKnife;

/**
 * Base of the gallery cards: binds the card's views with ButterKnife and runs its hooks.
 * On the first attach: initView, bindData, initListener (and a card that declares onCardClick
 * gets it as the click of its root view). onBound (after the adapter set a new item): bindData,
 * loadData. Selection runs startAnimations.
 */
public abstract class BaseViewHolder implements BaseCard {
    protected final View rootView;
    protected final int viewType;
    /**
     * Set on the first onAttached, so later attaches skip the setup hooks.
     */
    private boolean initialized;

    public BaseViewHolder(View itemView, int viewType) {
        this.rootView = itemView;
        this.viewType = viewType;
        // Binding happens in the constructor, so ButterKnife fields are set before any hook runs.
        // Initialisers of a subclass's own fields still run after this constructor.
        ButterKnife.bind(this, itemView);
    }

    protected void initView() {
    }

    /**
     * Puts the card's data into its views.
     */
    protected void bindData() {
    }

    /**
     * Requests what the card shows beyond its item.
     */
    protected void loadData() {
    }

    protected void initListener() {
    }

    /**
     * The root view was clicked. Only wired for cards that declare it, so other cards leave their
     * clicks and long presses to the list item.
     */
    protected void onCardClick() {
    }

    public void startAnimations() {
    }

    /**
     * The adapter bound a new item to this card.
     */
    public void onBound() {
        bindData();
        loadData();
    }

    @Override
    public void onAttached() {
        // A repeated attach changes nothing. Data for a new item arrives through onBound instead.
        if (initialized) {
            return;
        }
        initialized = true;
        initView();
        bindData();
        if (declaresCardClick()) {
            // Set before initListener, so a root click listener set there replaces this one.
            rootView.setOnClickListener(v -> onCardClick());
        }
        initListener();
    }

    @Override
    public void refresh() {
    }

    @Override
    public void onSelected() {
        startAnimations();
    }

    public Context getContext() {
        return rootView.getContext();
    }

    public String getString(@StringRes int resId, Object... formatArgs) {
        return getContext().getString(resId, formatArgs);
    }

    public void startActivity(Class<?> cls, Intent intent) {
        Context context = getContext();
        // setClass changes and returns the caller's own intent, so its extras and flags are kept.
        intent = intent == null ? new Intent(context, cls) : intent.setClass(context, cls);
        // Android requires FLAG_ACTIVITY_NEW_TASK to start an activity from a non-Activity
        // context, and throws without it.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Needs the card to live in an Activity; elsewhere the activity is started without a result.
     */
    public void startActivityForResult(Class<?> cls, int requestCode, Intent intent) {
        Context context = getContext();
        if (context instanceof Activity) {
            // Same intent rule as startActivity: a passed intent gets cls as its target.
            intent = intent == null ? new Intent(context, cls) : intent.setClass(context, cls);
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            // No Activity can take a result, so requestCode is dropped.
            startActivity(cls, intent);
        }
    }

    /**
     * A click on the card opens cls.
     */
    protected void bindClickToActivity(Class<?> cls, Intent intent) {
        // Every click reuses the same intent object and sets cls on it again.
        rootView.setOnClickListener(v -> startActivity(cls, intent));
    }

    protected void bindClickToActivityForResult(Class<?> cls, int requestCode, Intent intent) {
        rootView.setOnClickListener(v -> startActivityForResult(cls, requestCode, intent));
    }

    private boolean declaresCardClick() {
        // Walks from the concrete class up to, but not including, BaseViewHolder, so the empty
        // default here never counts. getDeclaredMethod also finds private and protected
        // declarations, but only the form with no parameters.
        for (Class<?> c = getClass(); c != BaseViewHolder.class; c = c.getSuperclass()) {
            try {
                c.getDeclaredMethod("onCardClick");
                return true;
            } catch (NoSuchMethodException ignored) {
                // look in the superclass
            }
        }
        return false;
    }
}
