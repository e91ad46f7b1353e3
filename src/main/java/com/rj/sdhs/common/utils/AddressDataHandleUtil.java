/*
 * Flattens a province, city and district tree into the three parallel lists that a three-column
 * picker needs.
 */
package com.rj.sdhs.common.utils;

import com.rj.sdhs.ui.common.model.AllRegion;

import java.util.ArrayList;

/**
 * 把地区树拆成三级选择器的三组数据
 */
public class AddressDataHandleUtil {

    /**
     * options1Items 就是传入的省列表；没有下级的地方补一个 ""，让选择器每列都有一项
     */
    public static AddressHandleResult addressHandleResult(ArrayList<AllRegion> allRegionList) {
        AddressHandleResult result = new AddressHandleResult();
        result.options1Items = allRegionList;
        // Index i in options2Items and options3Items matches province i, and
        // options3Items.get(i).get(j) matches city j, so the entries must be added in this same
        // order.
        for (AllRegion province : allRegionList) {
            ArrayList<String> cityNames = new ArrayList<>();
            ArrayList<ArrayList<String>> districtNames = new ArrayList<>();
            if (province.data == null || province.data.isEmpty()) {
                // A province with no cities gets one "" city holding one "" district, giving [""]
                // and [[""]], so every column still has an item to select.
                cityNames.add("");
                ArrayList<String> empty = new ArrayList<>();
                empty.add("");
                districtNames.add(empty);
            } else {
                for (AllRegion.City city : province.data) {
                    cityNames.add(city.name);
                    ArrayList<String> names = new ArrayList<>();
                    if (city.data == null || city.data.isEmpty()) {
                        // Likewise, a city without districts gets a single "" district.
                        names.add("");
                    } else {
                        for (AllRegion.City.DataBean district : city.data) {
                            names.add(district.name);
                        }
                    }
                    districtNames.add(names);
                }
            }
            result.options2Items.add(cityNames);
            result.options3Items.add(districtNames);
        }
        return result;
    }
}
