/*
 * An empty class carrying the BindingBuildInfo annotation for data binding.
 */
package com.torreza.app;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingBuildInfo {
}
