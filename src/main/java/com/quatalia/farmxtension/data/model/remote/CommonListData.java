package com.quatalia.farmxtension.data.model.remote;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The data of a list answer: {"list": [...]}.
 */
public class CommonListData<T> {

    @SerializedName("list")
    public ArrayList<T> list;
}
