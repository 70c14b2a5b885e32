/*
 * Stand-in for the task centre SDK's data binding mapper: its pages are built in code, so it maps
 * no layouts.
 */
package com.jxzy.task;

public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
