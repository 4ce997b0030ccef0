/*
 * Empty package-private class with no members or behaviour.
 */
package com.sl.animalquarantine.ui.distribute.record;

class EmptyPlaceholder {

}
