/*
 * Maps the configured module name to a fixed set of numbered constants; the constant's name string
 * goes into every trace id.
 */
package com.api.pub.tracer;

public enum Module {
    HOMEMODULE(1, "HOME"),
    ACTIVITYMODULE(2, "ACTIVITY"),
    UCMODULE(3, "UC"),
    PAYMODULE(4, "PAY"),
    PRODUCTMODULE(5, "PRODUCT"),
    SHOP(6, "SHOP"),
    ZHENMQ(7, "ZHENMQ"),
    SECKILL(8, "SECKILL"),
    ZPAPI(9,"ZPAPI"),
	/**
	 * Numbers do not follow declaration order: SEARCH is 11 while UNKNOWN, declared after it, is
	 * 10, so getNum and ordinal differ.
	 */
	SEARCH(11,"SEARCH"),
    UNKNOWN(10, "UNKNOWN");

    private int num;

    private String modulename;

    Module(int num, String modulename) {
        this.num = num;
        this.modulename = modulename;
    }

    public int getNum() {
        return num;
    }

    public String getModulename() {
        return modulename;
    }

    /**
     * Case-insensitive linear scan, for example "pay" gives PAYMODULE; a name with no match, or
     * null, gives UNKNOWN.
     */
    public static Module fromString(String modulename) {
        for(Module module: Module.values()) {
            if(module.getModulename().equalsIgnoreCase(modulename)){
                return module;
            }
        }
        return UNKNOWN;
    }
}
