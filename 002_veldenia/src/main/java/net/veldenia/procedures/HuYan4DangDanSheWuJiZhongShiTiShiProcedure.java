/*
 * Handles an attempt by sourceentity to tame entity. It checks, in order, that entity is not
 * already tame, that it is one of four accepted entity classes, that the source holds fewer than
 * 10 creatures, and that the source has at least 50 free capacity. If every check passes, it
 * records the owner name on entity, tames it, builds a status string, counts the new creature and
 * gives it the first free of ten numbered slots by calling the matching NuDao procedure. Each
 * failed check sends its own chat message instead. All state lives in the PLAYER_VARIABLES
 * attachment of both entities, and each write is marked for sync.
 */
package net.veldenia.procedures;

import java.text.DecimalFormat;

import net.veldenia.entity.BiaoEntity;
import net.veldenia.entity.HuEntity;
import net.veldenia.entity.JinfenghuEntity;
import net.veldenia.entity.JinrenwanghuEntity;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.player.Player;

public class HuYan4DangDanSheWuJiZhongShiTiShiProcedure {
	public static void execute(Entity entity, Entity sourceentity) {
		// Both entities are read and written below, so if either is null the call ends with no
		// message.
		if (entity == null || sourceentity == null)
			return;
		// An entity that is not a TamableAnimal counts as not tame and passes this check, so the
		// class check below decides next.
		if (!(entity instanceof TamableAnimal _tamIsTamed ? _tamIsTamed.isTame() : false)) {
			if (entity instanceof HuEntity || entity instanceof JinfenghuEntity || entity instanceof JinrenwanghuEntity || entity instanceof BiaoEntity) {
				// nudaoshuliang is the source's creature count, and the +1 further down keeps it
				// at 10 or below: a count of 9 passes and becomes 10, and after that this branch
				// is skipped.
				if ((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoshuliang < 10) {
					// free soul capacity: maximum minus every occupied slot
					if ((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo
							- (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_1
							- (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_2
							- (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_3
							- (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_4
							- (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_5
							- (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_6
							- (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_7
							- (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_8
							- (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_9
							- (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_10 >= 50) {
						// Worked capacity check: zuida_hunpo 120 with slots 1 and 2 holding 30 and
						// 20 and the rest 0 gives 70, which is at least 50, so taming goes ahead;
						// 119 minus 30 and 40 gives 49, which falls to the else branch. Messages
						// are sent only on the server side and only when the source is a Player.
						if (sourceentity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal(("\u9A6F\u670D\u6210\u529F!")), false);
						{
							// The owner is stored as the text of the source's display name, not as
							// a reference to the entity.
							String _setval = sourceentity.getDisplayName().getString();
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaozhuren = _setval;
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
						}
						// Only a Player source can become the owner; for any other source
						// nudaozhuren is still set, but the entity stays untamed.
						if (entity instanceof TamableAnimal _toTame && sourceentity instanceof Player _owner)
							_toTame.tame(_owner);
						// nudaoxingji sets how many stars (1, 2 or 3) the status text gets; any
						// other value leaves nudaoshuju unchanged.
						if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoxingji == 1) {
							{
								// Placeholders are replaced in this order: ### becomes max health,
								// $$$ current health, !!! the display name, @@@ the zhuanshu value
								// plus a fixed suffix, and &&& the stars. DecimalFormat("##.##")
								// drops trailing zeros and keeps at most two decimals, so 20.0
								// prints as "20" and 12.5 as "12.5".
								String _setval = "&&&!!! \u6218\u529B:@@@ \u751F\u547D\u503C:###/$$$".replace("###", new DecimalFormat("##.##").format((entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1)))
										.replace("$$$", new DecimalFormat("##.##").format((entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1))).replace("!!!", (entity.getDisplayName().getString()))
										.replace("@@@", new DecimalFormat("##.##").format((new Object() {
											// Reads a double from the entity's persistent NBT; a
											// missing zhuanshu key gives 0, which prints as "0".
											public double getValue(String tag) {
												return entity.getPersistentData().getDouble(tag);
											}
										}.getValue("zhuanshu"))) + "\u8F6C\u6218\u529B").replace("&&&", ("\u2605"));
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaoshuju = _setval;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
							}
						} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoxingji == 2) {
							{
								// Same template as the one-star case; only the star string
								// differs.
								String _setval = "&&&!!! \u6218\u529B:@@@ \u751F\u547D\u503C:###/$$$".replace("###", new DecimalFormat("##.##").format((entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1)))
										.replace("$$$", new DecimalFormat("##.##").format((entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1))).replace("!!!", (entity.getDisplayName().getString()))
										.replace("@@@", new DecimalFormat("##.##").format((new Object() {
											public double getValue(String tag) {
												return entity.getPersistentData().getDouble(tag);
											}
										}.getValue("zhuanshu"))) + "\u8F6C\u6218\u529B").replace("&&&", ("\u2605\u2605"));
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaoshuju = _setval;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
							}
						} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoxingji == 3) {
							{
								String _setval = "&&&!!! \u6218\u529B:@@@ \u751F\u547D\u503C:###/$$$".replace("###", new DecimalFormat("##.##").format((entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1)))
										.replace("$$$", new DecimalFormat("##.##").format((entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1))).replace("!!!", (entity.getDisplayName().getString()))
										.replace("@@@", new DecimalFormat("##.##").format((new Object() {
											public double getValue(String tag) {
												return entity.getPersistentData().getDouble(tag);
											}
										}.getValue("zhuanshu"))) + "\u8F6C\u6218\u529B").replace("&&&", ("\u2605\u2605\u2605"));
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaoshuju = _setval;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
							}
						}
						{
							// The count rises before a slot is chosen, so it goes up even when all
							// ten slots are nonzero and no slot is assigned below.
							double _setval = (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoshuliang + 1;
							sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaoshuliang = _setval;
							sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
						}
						// Slots are tried from 1 to 10, and the first one still 0 on the source is
						// taken. For example, if slots 1 and 2 are nonzero and slot 3 is 0,
						// entity's nudaolanwei becomes 3 and NuDao3Procedure runs. The slot number
						// is written before the procedure is called.
						if ((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_1 == 0) {
							{
								double _setval = 1;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei = _setval;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
							}
							NuDao1Procedure.execute(entity,sourceentity);
						} else if ((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_2 == 0) {
							{
								double _setval = 2;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei = _setval;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
							}
							NuDao2Procedure.execute(entity,sourceentity);
						} else if ((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_3 == 0) {
							{
								double _setval = 3;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei = _setval;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
							}
							NuDao3Procedure.execute(entity,sourceentity);
						} else if ((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_4 == 0) {
							{
								double _setval = 4;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei = _setval;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
							}
							NuDao4Procedure.execute(entity,sourceentity);
						} else if ((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_5 == 0) {
							{
								double _setval = 5;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei = _setval;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
							}
							NuDao5Procedure.execute(entity,sourceentity);
						} else if ((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_6 == 0) {
							{
								double _setval = 6;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei = _setval;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
							}
							NuDao6Procedure.execute(entity,sourceentity);
						} else if ((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_7 == 0) {
							{
								double _setval = 7;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei = _setval;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
							}
							NuDao7Procedure.execute(entity,sourceentity);
						} else if ((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_8 == 0) {
							{
								double _setval = 8;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei = _setval;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
							}
							NuDao8Procedure.execute(entity,sourceentity);
						} else if ((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_9 == 0) {
							{
								double _setval = 9;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei = _setval;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
							}
							NuDao9Procedure.execute(entity,sourceentity);
						} else if ((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_10 == 0) {
							{
								double _setval = 10;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaolanwei = _setval;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
							}
							NuDao10Procedure.execute(entity,sourceentity);
						}
					} else {
						// Reached when the free capacity computed above is below 50; neither
						// entity's data changes.
						if (sourceentity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal(("\u9A6F\u670D\u5931\u8D25!\u9B42\u9B44\u5E95\u85F4\u4E0D\u8DB3!")), false);
					}
				} else {
					// Reached when the source already has 10 or more creatures.
					if (sourceentity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal(("\u9A6F\u670D\u5931\u8D25!\u6570\u91CF\u5230\u8FBE\u4E0A\u9650")), false);
				}
			} else {
				// Entities outside the four accepted classes end up here.
				if (sourceentity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal(("\u9A6F\u670D\u5931\u8D25!\u4F7F\u7528\u7269\u79CD\u4E0D\u540C\u6216\u54C1\u9636\u592A\u9AD8!")), false);
			}
		} else {
			// An entity that is already tame is refused before any other check runs.
			if (sourceentity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal(("\u9A6F\u670D\u5931\u8D25!\u8BE5\u751F\u7269\u5DF2\u88AB\u9A6F\u670D!")), false);
		}
	}
}
