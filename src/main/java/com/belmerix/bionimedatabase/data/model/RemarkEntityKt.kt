package com.belmerix.bionimedatabase.data.model
