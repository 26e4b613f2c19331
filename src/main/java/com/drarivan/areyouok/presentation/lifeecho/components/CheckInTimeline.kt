package com.drarivan.areyouok.presentation.lifeecho.components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.drarivan.areyouok.data.model.CheckInRecord
import com.drarivan.areyouok.presentation.common.DialogSizes
import com.drarivan.areyouok.presentation.common.getDialogTextPrimaryColor
import com.drarivan.areyouok.presentation.common.getDialogTextSecondaryColor
import com.drarivan.areyouok.presentation.lifeecho.LifeEchoViewModel
import theme.AccentColor

/** 打卡时间线：按日期分组，每条记录一个圆点与时间 */
@Composable
fun CheckInTimeline(
    groupedRecords: Map<String, List<CheckInRecord>>,
    viewModel: LifeEchoViewModel,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier.padding(horizontal = DialogSizes.CONTENT_PADDING_HORIZONTAL)) {
        groupedRecords.forEach { (day, records) ->
            Text(text = day, color = getDialogTextPrimaryColor(), fontSize = 14.sp, modifier = Modifier.padding(vertical = 8.dp))
            records.forEach { record ->
                Row(modifier = Modifier.padding(start = 8.dp, bottom = 6.dp), verticalAlignment = Alignment.CenterVertically) {
                    Canvas(modifier = Modifier.size(8.dp)) { drawCircle(color = AccentColor) }
                    Spacer(modifier = Modifier.width(12.dp))
                    Text(text = viewModel.formatDateTime(record.timestamp), color = getDialogTextSecondaryColor(), fontSize = 13.sp)
                }
            }
        }
    }
}
