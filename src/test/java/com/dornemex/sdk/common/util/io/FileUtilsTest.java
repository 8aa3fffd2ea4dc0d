/*
 * Checks FileUtils' splitting of names at the last separator and its yyyy-MM-dd HH:mm file times,
 * using files in a temporary folder.
 */
package com.dornemex.sdk.common.util.io;

import static org.junit.Assert.*;

import java.io.File;
import java.text.SimpleDateFormat;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FileUtilsTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void splitsAtTheLastSeparator() {
		// Splits only at the final dot; a null separator acts as a dot, and an empty name or one
		// with no separator gives null.
		FileParts p = FileUtils.getFileParts("dir/a.tar.gz");
		assertEquals("dir/a.tar|.gz|.", p.prefix + "|" + p.postfix + "|" + p.separator);
		assertArrayEquals(new String[] { "a-b", "_c" }, FileUtils.separateFileExtension("a-b_c", "_"));
		assertArrayEquals(new String[] { "a", "." }, FileUtils.separateFileExtension("a.", null));
		assertNull(FileUtils.separateFileExtension("", "."));
		assertNull(FileUtils.getFileParts("abc"));
	}

	@Test
	public void createTimeFromLs() throws Exception {
		SimpleDateFormat d = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		File f = tmp.newFile("invoice.txt");
		f.setLastModified(d.parse("2011-06-09 14:32").getTime());
		// A second file with a space in its name, ending with the first file's name, checks that
		// each call reads its own file.
		tmp.newFile("my invoice.txt").setLastModified(d.parse("2012-01-02 03:04").getTime());
		assertEquals("2011-06-09 14:32", FileUtils.getBKCreateTime(f));
		assertEquals("2012-01-02 03:04", FileUtils.getBKCreateTime(new File(tmp.getRoot(), "my invoice.txt")));
		assertNull(FileUtils.getBKCreateTime(new File(tmp.getRoot(), "none")));
	}
}
