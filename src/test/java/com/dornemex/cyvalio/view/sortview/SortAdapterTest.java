/*
 * Feeds SortAdapter items built from strings and reads back the item order and section headers. A
 * getView override tags each view with its object so the order can be read. The first character of
 * each string becomes the sort letter and the rest the sub letters. doBeforeRefreshData counts its
 * calls in the refreshed field.
 */
package com.dornemex.cyvalio.view.sortview;

import static org.junit.Assert.*;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SortAdapterTest {
	private int refreshed = 0;

	private SortAdapter<String> adapter(String... letters) {
		// No letters means a null list, which checks that the adapter accepts null.
		List<SortModel> l = letters.length == 0 ? null : new ArrayList<SortModel>();
		for (String s : letters) {
			SortModel m = new SortModel();
			m.setSortLetters(s.substring(0, 1));
			m.setSubLetters(s.substring(1));
			m.setObj(s);
			l.add(m);
		}
		return new SortAdapter<String>(RuntimeEnvironment.getApplication(), l) {
			@Override
			public View getView(int position, View view, ViewGroup viewGroup, String obj) {
				View v = new View(RuntimeEnvironment.getApplication());
				v.setTag(obj);
				return v;
			}

			@Override
			public void doBeforeRefreshData() {
				refreshed++;
			}
		};
	}

	private String order(SortAdapter<String> a) {
		String s = "";
		for (int i = 0; i < a.getCount(); i++) {
			s += a.getView(i, null, null).getTag() + (a.isSectionHeader(i) ? "* " : " ");
		}
		return s;
	}

	@Test
	public void sortsArrowsThenLettersThenOthers() {
		SortAdapter<String> a = adapter("C", "#", "↑b", "a", "↑a", "A", "1");
		// Arrow items come first, ordered by their sub letters; letters follow, with a and A in
		// one section; # and 1 come last, each under its own header; a trailing * marks a header.
		assertEquals("↑a* ↑b a* A C* #* 1* ", order(a));
	}

	@Test
	public void sectionsAndRefresh() {
		SortAdapter<String> a = adapter("b", "B", "2");
		// Sections are upper case: position 1 holds one of the two b items yet reports 'B', and
		// the first position of 'B' is 0.
		assertEquals('B', a.getSectionForPosition(1));
		assertEquals(0, a.getPositionForSection('B'));
		// The digit item is found under '#', and a section with no items gives -1.
		assertEquals(2, a.getPositionForSection('#'));
		assertEquals(-1, a.getPositionForSection('Z'));
		assertEquals(0, adapter().getCount()); // 传入null
		// A null list empties the adapter and calls doBeforeRefreshData exactly once.
		a.notifyDataSetChanged(null);
		assertEquals(0, a.getCount());
		assertEquals(1, refreshed);
	}
}
