package com.belvetia.doctor.rpc;

import org.apache.thrift.TEnum;

/**
 * RPC error codes
 */
public enum ECode implements TEnum {
  /**
   * The integer values are what travels on the wire, so existing numbers must not be reassigned.
   */
  FAIL(0),
  INVALID_PARAM(1),
  INTERNAL_DB_ERROR(2),
  INTERNAL_SQL_ERROR(3),
  INTERNAL_ERROR(4);

  private final int value;

  private ECode(int value) {
    this.value = value;
  }

  /**
   * Get the integer value of this enum value.
   */
  public int getValue() {
    return value;
  }

  /**
   * Find the enum type by its integer value.
   * @return null if the value is not found.
   */
  public static ECode findByValue(int value) { 
    // Unknown integers map to null, so callers must handle codes this build does not define.
    switch (value) {
      case 0:
        return FAIL;
      case 1:
        return INVALID_PARAM;
      case 2:
        return INTERNAL_DB_ERROR;
      case 3:
        return INTERNAL_SQL_ERROR;
      case 4:
        return INTERNAL_ERROR;
      default:
        return null;
    }
  }
}
