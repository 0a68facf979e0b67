/*
 * Checks that the machinery and vehicle lists, each opened from home search, show their seeded
 * rows. It also checks that their create forms store a new row with the codes of the choices made
 * in dialogs, after which the list reloads.
 */
package com.welberix.hbj_nong_yi.equipment;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.welberix.hbj_nong_yi.AppTestCase;
import com.welberix.hbj_nong_yi.R;

import org.junit.Test;

import java.util.List;
import java.util.Map;

/** Machinery and vehicles, each list opened through its HomeSearch result. */
public class EquipmentTest extends AppTestCase {

    @Test
    public void machineryNeedsItsKindAndIsStored() {
        backend.insert("NYYWXT_NJXX", Map.of("NJXX_JSYXM", "赵一", "NJXX_NJZL_NAME", "拖拉机"));
        backend.insert("NYYWXT_NJXX", Map.of("NJXX_JSYXM", "钱二", "NJXX_NJZL_NAME", "播种机"));
        AgriculturalEquipmentActivity list = openSearchResult(signIn(ADMIN_PHONE, ADMIN_PASSWORD), "农机信息",
                AgriculturalEquipmentActivity.class);
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        // 播种机 must be shown as well as the two drivers, so the row's kind name is checked too.
        waitFor("two rows", () -> visibleTexts(rows).containsAll(List.of("赵一", "钱二", "播种机")));

        list.findViewById(R.id.txt_right).performClick();
        CreateAgriculturalMachineryActivity create = next(list, CreateAgriculturalMachineryActivity.class);
        ((EditText) create.findViewById(R.id.et_name)).setText("孙三");
        ((EditText) create.findViewById(R.id.et_id_code)).setText("140100199001011234");
        create.findViewById(R.id.tv_save).performClick();
        // Saving without a machinery kind only brings up a toast. The next line confirms nothing
        // was stored.
        assertEquals("请选择农机种类", lastToast());
        assertEquals(2, backend.records("NYYWXT_NJXX").size());

        create.findViewById(R.id.tv_agricultural_machinery_type).performClick();
        // Choosing 收割机 by its label is what makes the stored NJXX_NJZL_CODE become 3.
        chooseInDialog("收割机");
        create.findViewById(R.id.tv_agricultural_machinery_use).performClick();
        chooseInDialog("收获");
        create.findViewById(R.id.tv_save).performClick();
        waitFor("the save", create::isFinishing);
        // Index 2 is the new row, after the two seeded ones.
        Map<String, String> saved = backend.records("NYYWXT_NJXX").get(2);
        assertEquals("孙三", saved.get("NJXX_JSYXM"));
        assertEquals("3", saved.get("NJXX_NJZL_CODE"));
        assertEquals("收获", saved.get("NJXX_NJYT_NAME"));
        assertEquals("140100199001011234", saved.get("NJXX_SFZ"));
        // The list reloads once the form closes, going from two rows to three.
        waitFor("the list to reload", () -> rows.getAdapter().getItemCount() == 3);
    }

    @Test
    public void vehicleIsListedAndStored() {
        backend.insert("NYYWXT_YSCLXX", Map.of("YSCLXX_CPH", "晋A11111", "YSCLXX_JSYXM", "周五"));
        backend.insert("NYYWXT_YSCLXX", Map.of("YSCLXX_CPH", "晋B22222", "YSCLXX_JSYXM", "吴六"));
        TransportVehicleActivity list = openSearchResult(signIn(ADMIN_PHONE, ADMIN_PASSWORD), "运输车辆",
                TransportVehicleActivity.class);
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        waitFor("two rows", () -> rows.getAdapter().getItemCount() == 2 && visibleTexts(rows).contains("晋B22222"));
        rows.scrollToPosition(1); // a vehicle row is taller than half the screen
        waitFor("the second row", () -> visibleTexts(rows).contains("晋A11111"));

        list.findViewById(R.id.txt_right).performClick();
        CreateVehicleActivity create = next(list, CreateVehicleActivity.class);
        ((EditText) create.findViewById(R.id.et_number_plate)).setText("晋C33333");
        ((EditText) create.findViewById(R.id.et_vehicle_type)).setText("货车");
        ((EditText) create.findViewById(R.id.et_name)).setText("郑七");
        ((EditText) create.findViewById(R.id.et_weight)).setText("30");
        create.findViewById(R.id.tv_supplier).performClick();
        chooseInDialog("顺达物流");
        create.findViewById(R.id.tv_save).performClick();
        waitFor("the save", create::isFinishing);
        Map<String, String> saved = backend.records("NYYWXT_YSCLXX").get(2);
        assertEquals("晋C33333", saved.get("YSCLXX_CPH"));
        assertEquals("郑七", saved.get("YSCLXX_JSYXM"));
        // The supplier is stored by code: 顺达物流 is saved as 1.
        assertEquals("1", saved.get("YSCLXX_GYS"));
        rows.scrollToPosition(0);
        // The new vehicle shows at the top once the list is scrolled back.
        waitFor("the new row", () -> visibleTexts(rows).contains("晋C33333"));
    }
}
