package com.belvetia.doctor.util;

/**
 * 全局常量
 */
public interface Constants {
}
