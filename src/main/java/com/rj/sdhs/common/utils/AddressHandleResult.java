/*
 * Holds picker data: the province list, each province's city names and each city's district names,
 * all nested by the same indices.
 */
package com.rj.sdhs.common.utils;

import com.rj.sdhs.ui.common.model.AllRegion;

import java.util.ArrayList;

/**
 * 三级地址选择器的数据：省、各省的市名、各市的区名
 */
public class AddressHandleResult {

    public ArrayList<AllRegion> options1Items;
    public ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    public ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
}
