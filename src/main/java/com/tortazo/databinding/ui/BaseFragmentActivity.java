package com.tortazo.databinding.ui;

/**
 * A BaseActivity for screens that host fragments.
 */
public abstract class BaseFragmentActivity extends BaseActivity {
}
