/*
 * Single callback that takes a page number and a map of named values.
 */
package com.belvetia.doctor.util;

import java.util.HashMap;

/**
 * 由界面实现，用于切换到指定页面
 */
public interface Task {

    void onRefresh(int page, HashMap<String, Object> map);
}
