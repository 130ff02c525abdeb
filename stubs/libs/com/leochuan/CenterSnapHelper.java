// Stands in for ViewPagerLayoutManager's com.leochuan.CenterSnapHelper (not served): snaps the item
// nearest the centre of the RecyclerView to its centre, for a layout manager that is a ScrollVectorProvider.
package com.leochuan;

import androidx.recyclerview.widget.LinearSnapHelper;

public class CenterSnapHelper extends LinearSnapHelper {
}
