package com.sl.animalquarantine.util;

/**
 * The loading dialog under the name LoginActivity declares; the work is ProgressDialogManager's.
 */
public class ProgressHelper extends ProgressDialogManager {
}
