// Stand-in for QuiptMC's BlockProperty: a state property that a Quipt block declares.
package com.quiptmc.fabric.blocks.abstracts.properties;

public interface BlockProperty<T> {
}
