package com.ralrabex.airstrike;

// The two strikes the selection screen offers.
public enum StrikeType {
    MORTAR,
    /**
     * The executor treats every type other than MORTAR as an air raid.
     */
    AIR_RAID
}
