package com.tortazo.game;

/**
 * This module registers no layouts of its own.
 */
public class DataBinderMapperImpl extends com.tortazo.databinding.DataBinderMapperImpl {
}
