package com.belmerix.pmd.ui.adapter
