-- 遗留mapper（com.api.pub.mapper）所用的表
CREATE TABLE gt_group (
  group_id INT NOT NULL PRIMARY KEY,
  group_name VARCHAR(100)
);

CREATE TABLE gt_group_user (
  rule_id INT NOT NULL PRIMARY KEY,
  user_id INT
);

CREATE TABLE gt_presell_activity_record (
  activity_id INT NOT NULL PRIMARY KEY,
  activity_name VARCHAR(100)
);

CREATE TABLE stock_lockreleaselog (
  id INT NOT NULL PRIMARY KEY,
  release_stock INT
);
