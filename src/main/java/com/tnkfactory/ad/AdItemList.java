/*
 * A List of FeaturedAd that hands its List operations to a private ArrayList, with a map of header
 * values kept alongside the items. The typed methods getItem, insertItem, addItem, removeItem and
 * replaceItem back the raw List overrides get, add, remove and set, which cast their arguments to
 * FeaturedAd. Instances come from the create factory, which goes through AdListBase.
 */
package com.tnkfactory.ad;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

/**
 *
 * 광고 아이템 리스트를 담은 객체
 */
public class AdItemList extends AdListBase implements List {
    public static AdItemList create(Context context) {
        return AdListBase.createItemList(context);
    }

    /**
     * Header values keyed by string; clear empties this map along with the items.
     */
    private Map<String, Object> headerParams = new HashMap<String, Object>();
    /**
     * Backing store for the item operations; AdGridAdapter lays out this index order row by row.
     */
    private List<FeaturedAd> items = new ArrayList<FeaturedAd>();

    /**
     * Throws IndexOutOfBoundsException outside 0..size-1, as ArrayList.get does.
     */
    public FeaturedAd getItem(int position) {
        return items.get(position);
    }

    public void insertItem(int position, FeaturedAd item) {
        items.add(position, item);
    }

    public void setHeaderMessage(String message) {
        // Stored under the key hdr_msg, so a later call replaces the earlier message.
        headerParams.put("hdr_msg", message);
    }

    public boolean addItem(FeaturedAd object) {
        return items.add(object);
    }

    @Override
    public void add(int index, Object object) {
        // The cast makes a non-FeaturedAd argument throw ClassCastException before anything is
        // inserted.
        insertItem(index, (FeaturedAd) object);
    }

    @Override
    public boolean add(Object object) {
        return addItem((FeaturedAd) object);
    }

    @Override
    public boolean addAll(int location, Collection collection) {
        return items.addAll(location, collection);
    }

    @Override
    public boolean addAll(Collection collection) {
        return items.addAll(collection);
    }

    public FeaturedAd removeItem(int location) {
        return items.remove(location);
    }

    public FeaturedAd replaceItem(int location, FeaturedAd object) {
        return items.set(location, object);
    }

    @Override
    public void clear() {
        // Clears the header values too, so items and header reset together.
        items.clear();
        headerParams.clear();
    }

    @Override
    public boolean contains(Object object) {
        return items.contains(object);
    }

    @Override
    public boolean containsAll(Collection collection) {
        return items.containsAll(collection);
    }

    @Override
    public Object get(int location) {
        return getItem(location);
    }

    @Override
    public int indexOf(Object object) {
        return items.indexOf(object);
    }

    @Override
    public boolean isEmpty() {
        return items.isEmpty();
    }

    @Override
    public Iterator<FeaturedAd> iterator() {
        // This is the backing ArrayList's iterator, so removing through it changes this list.
        return items.iterator();
    }

    @Override
    public int lastIndexOf(Object object) {
        return items.lastIndexOf(object);
    }

    @Override
    public ListIterator<FeaturedAd> listIterator() {
        return items.listIterator();
    }

    @Override
    public ListIterator<FeaturedAd> listIterator(int location) {
        return items.listIterator(location);
    }

    @Override
    public Object remove(int location) {
        return removeItem(location);
    }

    @Override
    public boolean remove(Object object) {
        return items.remove(object);
    }

    @Override
    public boolean removeAll(Collection collection) {
        return items.removeAll(collection);
    }

    @Override
    public boolean retainAll(Collection collection) {
        return items.retainAll(collection);
    }

    @Override
    public Object set(int location, Object object) {
        return replaceItem(location, (FeaturedAd) object);
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public List<FeaturedAd> subList(int start, int end) {
        // Returns a view backed by the item list, so changes made through it show up here.
        return items.subList(start, end);
    }

    @Override
    public Object[] toArray() {
        return items.toArray();
    }

    @Override
    public Object[] toArray(Object[] array) {
        return items.toArray(array);
    }

    @Override
    public String toString() {
        return items.toString();
    }
}
