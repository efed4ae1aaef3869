// Stand-in for Minecraft 1.21.1 (the host, not rebuilt).
package net.minecraft.core;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NonNullList<E> extends AbstractList<E> {
	private final List<E> list;
	private final E defaultValue;

	protected NonNullList(List<E> list, E defaultValue) {
		this.list = list;
		this.defaultValue = defaultValue;
	}

	public static <E> NonNullList<E> create() {
		return new NonNullList<>(new ArrayList<>(), null);
	}

	public static <E> NonNullList<E> withSize(int size, E defaultValue) {
		return new NonNullList<>(new ArrayList<>(Collections.nCopies(size, defaultValue)), defaultValue);
	}

	@Override
	public E get(int index) {
		return list.get(index);
	}

	@Override
	public E set(int index, E value) {
		// No null check here, while Minecraft's list rejects null on set and add.
		return list.set(index, value);
	}

	@Override
	public void add(int index, E value) {
		list.add(index, value);
	}

	@Override
	public E remove(int index) {
		return list.remove(index);
	}

	@Override
	public int size() {
		return list.size();
	}

	@Override
	public void clear() {
		if (defaultValue == null)
			list.clear();
		else
			Collections.fill(list, defaultValue);
	}
}
