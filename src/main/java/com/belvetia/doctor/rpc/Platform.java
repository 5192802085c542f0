package com.belvetia.doctor.rpc;

/**
 * The numbers 1 and 2 are the values exchanged with peers, and renumbering breaks compatibility.
 */
public enum Platform implements org.apache.thrift.TEnum {
  IPHONE(1),
  ANDROID(2);

  private final int value;

  private Platform(int value) {
    this.value = value;
  }

  /**
   * Get the integer value of this enum value, as defined in the Thrift IDL.
   */
  public int getValue() {
    return value;
  }

  /**
   * Find a the enum type by its integer value, as defined in the Thrift IDL.
   * @return null if the value is not found.
   */
  public static Platform findByValue(int value) { 
    switch (value) {
      case 1:
        return IPHONE;
      case 2:
        return ANDROID;
      // Unknown values give null rather than an error, so callers must handle null.
      default:
        return null;
    }
  }
}
