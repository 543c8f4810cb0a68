/*
 * Covers adding, checking and deleting subjects, and adding labels, through SubjectManage,
 * EditSubject, SelectSubjectImage, LabelManage and EditLabel. Each screen starts the next one for
 * a result. The tests build the started activity from the captured intent and hand its result back
 * with receiveResult. A subject needs a unique name and an image, so addSubject picks the first
 * image in the grid before saving.
 */
package com.nd.android.money.view.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.GridView;

import com.nd.android.money.R;
import com.nd.android.money.entity.SubjectItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SubjectLabelTest {

	@Before
	public void open() {
		SettingDb.open();
	}

	@After
	public void close() {
		SettingDb.close();
	}

	/**
	 * Scans the subject adapter's list by SUBJECT_NAME and returns null when nothing matches.
	 */
	private static SubjectItem find(SubjectManage manage, String name) {
		for (Object o : manage.subjectAdapter.subjects) {
			if (name.equals(((SubjectItem) o).SUBJECT_NAME)) {
				return (SubjectItem) o;
			}
		}
		return null;
	}

	/** Adds a subject through SubjectManage's add button, with the first image of the picker. */
	private static EditSubject addSubject(SubjectManage manage, String name) {
		manage.findViewById(R.id.btn_edit).performClick();
		// btn_edit starts the add form for a result, and its intent is kept so the result can be
		// returned later.
		Intent add = shadowOf(manage).getNextStartedActivityForResult().intent;
		EditSubject edit = Robolectric.buildActivity(EditSubject.class, add).setup().get();
		((EditText) edit.findViewById(R.id.edtSubjectName)).setText(name);
		edit.findViewById(R.id.linearSubjectImage).performClick();
		Intent pick = shadowOf(edit).getNextStartedActivityForResult().intent;
		SelectSubjectImage select = Robolectric.buildActivity(SelectSubjectImage.class, pick).setup().get();
		GridView grid = (GridView) select.findViewById(R.id.gvSubjectImage);
		// Clicking grid item 0 sets the picker's result. That result code and intent are then
		// handed to the form as if the picker had closed.
		grid.performItemClick(null, 0, 0);
		shadowOf(edit).receiveResult(pick, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
		edit.findViewById(R.id.mainbar_right).performClick();
		// The result goes back to the list only when the save finished the form, so a refused save
		// leaves the list as it was.
		if (edit.isFinishing()) {
			shadowOf(manage).receiveResult(add, shadowOf(edit).getResultCode(), null);
		}
		return edit;
	}

	@Test
	public void subjectAddedAndListed() {
		SubjectManage manage = Robolectric.buildActivity(SubjectManage.class).setup().get();
		EditSubject edit = addSubject(manage, "宠物");
		assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
		SubjectItem item = find(manage, "宠物");
		assertNotNull(item);
		// A new subject is saved as Payout unless a type button is pressed, and it gets a
		// non-empty image code from the picker.
		assertEquals("Payout", item.SUBJECT_TYPE);
		assertFalse("".equals(item.SUBJECT_IMG_CODE));
	}

	@Test
	public void labelAddedAndListed() {
		LabelManage manage = Robolectric.buildActivity(LabelManage.class).setup().get();
		manage.findViewById(R.id.insertbutton).performClick();
		Intent add = shadowOf(manage).getNextStartedActivityForResult().intent;
		EditLabel edit = Robolectric.buildActivity(EditLabel.class, add).setup().get();
		((EditText) edit.findViewById(R.id.LabelInput)).setText("出差");
		edit.findViewById(R.id.SaveLabel).performClick();
		assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
		shadowOf(manage).receiveResult(add, Activity.RESULT_OK, null);
		// The label is stored in USEFUL_INFO with OBJ_TYPE LABEL, and exactly one such row is
		// expected.
		assertEquals(1, Integer.parseInt(SettingDb.value(
				"select count(*) from USEFUL_INFO where OBJ_TYPE='LABEL' and OBJ_VALUE=?", "出差")));
	}

	@Test
	public void aSubjectNeedsAUniqueNameAndAnImage() {
		SubjectManage manage = Robolectric.buildActivity(SubjectManage.class).setup().get();
		addSubject(manage, "宠物");
		// A second add with the same name is refused, so that form stays open.
		assertFalse(addSubject(manage, "宠物").isFinishing());

		// With no extras the form opens empty. Saving fails first on the missing name and then,
		// once a name is typed, on the missing image.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditSubject.class);
		EditSubject edit = Robolectric.buildActivity(EditSubject.class, intent).setup().get();
		edit.findViewById(R.id.mainbar_right).performClick();
		assertFalse(edit.isFinishing());
		assertEquals(edit.getString(R.string.please_input_subject_name), ShadowToast.getTextOfLatestToast());
		((EditText) edit.findViewById(R.id.edtSubjectName)).setText("花草");
		edit.findViewById(R.id.mainbar_right).performClick();
		assertFalse(edit.isFinishing());
		assertEquals(edit.getString(R.string.error_no_image_for_input), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void typeButtonsSwitchIncomeAndPayout() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditSubject.class);
		EditSubject edit = Robolectric.buildActivity(EditSubject.class, intent).setup().get();
		edit.findViewById(R.id.IncomeButton).performClick();
		// The type buttons set SUBJECT_TYPE on the form's subject object right away, before any
		// save.
		assertEquals("Income", edit.subject.SUBJECT_TYPE);
		edit.findViewById(R.id.PayoutButton).performClick();
		assertEquals("Payout", edit.subject.SUBJECT_TYPE);
	}

	@Test
	public void aCustomSubjectIsDeletedAfterConfirmation() {
		SubjectManage manage = Robolectric.buildActivity(SubjectManage.class).setup().get();
		addSubject(manage, "宠物");
		// Passing the found item as SUBJECT_ITEM opens the form on that subject, so row_delete
		// acts on it.
		Intent intent = new Intent(manage, EditSubject.class).putExtra("SUBJECT_ITEM", find(manage, "宠物"));
		EditSubject edit = Robolectric.buildActivity(EditSubject.class, intent).setup().get();
		edit.findViewById(R.id.row_delete).performClick();
		assertEquals("确定删除吗？", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling runs the confirm button's handler, which finishes the form with RESULT_OK.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(edit.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
	}
}
