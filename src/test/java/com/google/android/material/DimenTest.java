/*
 * Checks that R$dimen's ids resolve against the built resource table: sizes scale with display
 * density, a float reads back exactly, every field's name and id round-trip, and an unassigned id
 * throws. Each test reads the same application Resources.
 */
package com.google.android.material;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Reads the built resource table through R$dimen's ids, as a caller in the app does. */
@RunWith(RobolectricTestRunner.class)
public class DimenTest {
  private final Context context = RuntimeEnvironment.getApplication();
  private final Resources res = context.getResources();

  @Test
  public void sizeById() {
    // Converting 2 dip with the current display metrics gives the pixel value the tooltip radius
    // must equal exactly; the pixel-size getter must equal its rounding.
    float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, res.getDisplayMetrics());
    assertEquals(px, res.getDimension(R$dimen.tooltip_corner_radius), 0f);
    assertEquals(Math.round(px), res.getDimensionPixelSize(R$dimen.tooltip_corner_radius));
  }

  @Test
  public void alphaById() {
    TypedValue value = new TypedValue();
    // Passing true resolves references, so getFloat reads the final value.
    res.getValue(R$dimen.abc_disabled_alpha_material_dark, value, true);
    assertEquals(0.3f, value.getFloat(), 0f);
  }

  @Test
  public void everyFieldNamesItsEntry() throws IllegalAccessException {
    // Every public field must map both ways: id to entry name, and name back to id.
    for (Field field : R$dimen.class.getFields()) {
      int id = field.getInt(null);
      assertEquals(field.getName(), res.getResourceEntryName(id));
      assertEquals(id, res.getIdentifier(field.getName(), "dimen", context.getPackageName()));
    }
  }

  @Test
  public void idInGapFindsNothing() {
    // The test requires that the id one past this field's id has no entry, so the lookup throws.
    assertThrows(
        Resources.NotFoundException.class,
        () -> res.getResourceEntryName(R$dimen.abc_text_size_title_material_toolbar + 1));
  }
}
