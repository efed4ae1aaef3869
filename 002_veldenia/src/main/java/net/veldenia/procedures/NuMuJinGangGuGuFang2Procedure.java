/*
 * Advances one step of a staged crafting run whose state is kept in the entity's PLAYER_VARIABLES
 * attachment, in two per-player scoreboard flags and in the slots of the player's open menu. It
 * does nothing unless LianGu is true. Each call bumps the lg_ke counter, which rolls over into the
 * LianGuJinDu progress value, and for GuFang 400 it checks two material windows (progress 20 to 40
 * and 50 to 70) against menu slots 0 to 7. Passing a window sets its "中途加材料1" or "中途加材料2" score to
 * 1 and consumes those slots, while reaching the last value of a window without passing it ends
 * the run with damage. At progress 100 with both flags set, a random roll either places the
 * product or fails, handing back slots 10 to 17 and dealing heavy damage.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.items.ItemHandlerHelper;

/**
 * The class has no fields of its own: everything one call needs is read from the entity's
 * attachment, the level scoreboard and the open container menu, so calls for different players
 * only meet through the shared objectives.
 */
public class NuMuJinGangGuGuFang2Procedure {
	/**
	 * world is used only to look up the damage-type and enchantment registries. Every other read
	 * and write goes through entity, its level and its open menu.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity returns before the attachment lookup below, which would otherwise throw a
		// NullPointerException.
		if (entity == null)
			return;
		// The whole procedure is gated on LianGu. Once any ending path below sets it false, later
		// calls do nothing until it is set true again.
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu) {
			// The effect is reapplied on every call with a 10-tick duration, amplifier 0, no
			// ambient flag and hidden particles. It therefore stays while calls keep coming and
			// lapses 10 ticks after they stop. It is only added on the server side.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				// lg_ke grows on every call while LianGu is true, even when GuFang isn't 400. Only
				// the GuFang 400 branch below ever resets it.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.lg_ke = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke + 1;
				_vars.markSyncDirty();
			}
			// GuFang selects the recipe. Only the value 400 is handled here, so any other value
			// leaves progress, the flags and the slots untouched.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 400) {
				// progress advances by one every 30 ticks
				if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke) / (20)) >= 1.5) {
					{
						// lg_ke goes back to 0 before LianGuJinDu is bumped, so every progress
						// step costs the same number of calls. LianGuJinDu rises by exactly 1 per
						// rollover, so starting from 0 it lands on 40, 70 and 100 exactly, which
						// the equality checks below depend on.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.lg_ke = 0;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu + 1;
						_vars.markSyncDirty();
					}
				}
				// Completion is checked before the stage windows in the same call. The three
				// resets below run first whatever the outcome. The later checks in this call then
				// see progress 0, which lies outside both windows and matches neither 40 nor 70.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu == 100) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.GuFang = 0;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
					// Both flags must read 1. getEntityScore returns 0 for a missing objective, so
					// a run where either window was never passed is closed here with no product,
					// no message and no damage.
					if (NuMuJinGangGuGuFang2Procedure.getEntityScore("中途加材料1", entity) == 1 && NuMuJinGangGuGuFang2Procedure.getEntityScore("中途加材料2", entity) == 1) {
						// Success chance is 0.2 + liupai_liandao × 0.00025 + LianGuChengGongLv ×
						// 0.01. For example, liupai_liandao 400 and LianGuChengGongLv 10 give 0.2
						// + 0.1 + 0.1 = 0.4. Math.random() returns a value in [0, 1), so a sum of
						// 1 or more always succeeds and a sum of 0 or less never does.
						if (Math.random() < (0.2 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao * 0.00025) + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuChengGongLv * 0.01))) {
							// The product goes to slot 9, or to the player's inventory when slot 9
							// still holds an earlier item.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								// A fresh product stack is built each time, and setCount(1) leaves
								// it a single item no matter what the constructor produced.
								ItemStack _setstack = (new ItemStack(VeldeniaModItems.NU_MU_JIN_GANG_GU.get())).copy();
								_setstack.setCount(1);
								if (_menu.getSlots().get(9).getItem().isEmpty())
									_menu.getSlots().get(9).set(_setstack);
								else
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								// broadcastChanges sends the slot edit to the client's copy of the
								// menu. Without it, the client would not see the product until
								// some later sync.
								_player.containerMenu.broadcastChanges();
							}
							// Sent as a chat message (overlay false), and only from the server
							// side so the player does not see it twice.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("炼制成功"), false);
							{
								// Each success adds 20 to liupai_liandao, which raises the success
								// chance of later runs by 20 × 0.00025 = 0.005.
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.liupai_liandao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao + 20;
								_vars.markSyncDirty();
							}
							{
								// Both flags are zeroed so the next run has to pass both windows
								// again. The objective is created with a dummy criterion when
								// absent, so the set(0) always has a score to write.
								final String _objName = "中途加材料1";
								final Scoreboard world1 = entity.level().getScoreboard();
								Objective _sco = world1.getObjective(_objName);
								if (_sco == null) {
									_sco = world1.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
								}
								final Objective sco = _sco;
								world1.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), sco).set(0);
							}
							{
								final String _objName = "中途加材料2";
								final Scoreboard world1 = entity.level().getScoreboard();
								Objective _sco = world1.getObjective(_objName);
								if (_sco == null) {
									_sco = world1.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
								}
								final Objective sco = _sco;
								world1.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), sco).set(0);
							}
							// On success, the stacks kept in slots 10 to 17 (the enchanted copies
							// made in stage 1) are consumed rather than returned.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(10).set(ItemStack.EMPTY);
								_menu.getSlots().get(11).set(ItemStack.EMPTY);
								_menu.getSlots().get(12).set(ItemStack.EMPTY);
								_menu.getSlots().get(13).set(ItemStack.EMPTY);
								_menu.getSlots().get(14).set(ItemStack.EMPTY);
								_menu.getSlots().get(15).set(ItemStack.EMPTY);
								_menu.getSlots().get(16).set(ItemStack.EMPTY);
								_menu.getSlots().get(17).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						} else {
							// Failure path. Each of slots 10 to 17 is copied with its current
							// count and given to the player, and then all eight are cleared below.
							// The gives must come first, since clearing discards the originals.
							if (entity instanceof Player _player) {
								ItemStack _stktoadd = (entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0
										? _menu0.getSlots().get(10).getItem()
										: ItemStack.EMPTY).copy();
								// getAmountInGUISlot rereads the same slot, so the count matches
								// the stack that was just copied. A player whose open menu isn't a
								// MenuAccessor gets an empty stack.
								_stktoadd.setCount(NuMuJinGangGuGuFang2Procedure.getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(_player, _stktoadd);
							}
							if (entity instanceof Player _player) {
								ItemStack _stktoadd = (entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0
										? _menu0.getSlots().get(11).getItem()
										: ItemStack.EMPTY).copy();
								_stktoadd.setCount(NuMuJinGangGuGuFang2Procedure.getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_player, _stktoadd);
							}
							if (entity instanceof Player _player) {
								ItemStack _stktoadd = (entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0
										? _menu0.getSlots().get(12).getItem()
										: ItemStack.EMPTY).copy();
								_stktoadd.setCount(NuMuJinGangGuGuFang2Procedure.getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_player, _stktoadd);
							}
							if (entity instanceof Player _player) {
								ItemStack _stktoadd = (entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0
										? _menu0.getSlots().get(13).getItem()
										: ItemStack.EMPTY).copy();
								_stktoadd.setCount(NuMuJinGangGuGuFang2Procedure.getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_player, _stktoadd);
							}
							if (entity instanceof Player _player) {
								ItemStack _stktoadd = (entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0
										? _menu0.getSlots().get(14).getItem()
										: ItemStack.EMPTY).copy();
								_stktoadd.setCount(NuMuJinGangGuGuFang2Procedure.getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_player, _stktoadd);
							}
							if (entity instanceof Player _player) {
								ItemStack _stktoadd = (entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0
										? _menu0.getSlots().get(15).getItem()
										: ItemStack.EMPTY).copy();
								_stktoadd.setCount(NuMuJinGangGuGuFang2Procedure.getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_player, _stktoadd);
							}
							if (entity instanceof Player _player) {
								ItemStack _stktoadd = (entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0
										? _menu0.getSlots().get(16).getItem()
										: ItemStack.EMPTY).copy();
								_stktoadd.setCount(NuMuJinGangGuGuFang2Procedure.getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_player, _stktoadd);
							}
							if (entity instanceof Player _player) {
								ItemStack _stktoadd = (entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0
										? _menu0.getSlots().get(17).getItem()
										: ItemStack.EMPTY).copy();
								_stktoadd.setCount(NuMuJinGangGuGuFang2Procedure.getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_player, _stktoadd);
							}
							// Slots 10 to 17 are emptied only after their contents have been
							// handed over above.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(10).set(ItemStack.EMPTY);
								_menu.getSlots().get(11).set(ItemStack.EMPTY);
								_menu.getSlots().get(12).set(ItemStack.EMPTY);
								_menu.getSlots().get(13).set(ItemStack.EMPTY);
								_menu.getSlots().get(14).set(ItemStack.EMPTY);
								_menu.getSlots().get(15).set(ItemStack.EMPTY);
								_menu.getSlots().get(16).set(ItemStack.EMPTY);
								_menu.getSlots().get(17).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
							// Failure damage scales with zhuanshu: zhuanshu 2 deals 2 × 1000 =
							// 2000 generic damage. holderOrThrow throws if the GENERIC damage type
							// is missing from the registry.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 1000));
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// hunpo is assigned, not reduced. It becomes zuida_hunpo minus
								// zhuanshu × 10 whatever it was before; for example, zuida_hunpo
								// 100 and zhuanshu 2 leave 80.
								_vars.hunpo = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo - entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10;
								_vars.markSyncDirty();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("炼制失败"), false);
							{
								// This is the same pair of flag resets as on success, so after a
								// failed final roll the next run must also pass both windows
								// again.
								final String _objName = "中途加材料1";
								final Scoreboard world1 = entity.level().getScoreboard();
								Objective _sco = world1.getObjective(_objName);
								if (_sco == null) {
									_sco = world1.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
								}
								final Objective sco = _sco;
								world1.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), sco).set(0);
							}
							{
								final String _objName = "中途加材料2";
								final Scoreboard world1 = entity.level().getScoreboard();
								Objective _sco = world1.getObjective(_objName);
								if (_sco == null) {
									_sco = world1.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
								}
								final Objective sco = _sco;
								world1.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), sco).set(0);
							}
						}
					}
				}
				// The stage 1 window is only checked while the first flag isn't 1, so its slots
				// are consumed at most once while the flag stays set.
				if (!(NuMuJinGangGuGuFang2Procedure.getEntityScore("中途加材料1", entity) == 1)) {
					// The bounds are inclusive, so the player can fill the slots while progress is
					// anywhere from 20 to 40, which is 21 progress values.
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu >= 20 && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu <= 40) {
						// A slot counts as empty only when its item is air and its count is 0. The
						// required layout is: slots 0 to 2 empty, slot 3 exactly 64 GUCAIYUANSHI,
						// slot 4 one SHEXINGUSIZHUAN, slot 5 one JINZHONGGU, and slots 6 and 7 one
						// JIN_JING_GU each. Counts must match exactly, so 63 in slot 3 fails. For
						// a non-player or another menu type, every slot reads as EMPTY, so the
						// slot 3 check fails.
						if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
								&& NuMuJinGangGuGuFang2Procedure.getAmountInGUISlot(entity, 0) == 0
								&& (entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1
										? _menu1.getSlots().get(1).getItem()
										: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
								&& NuMuJinGangGuGuFang2Procedure.getAmountInGUISlot(entity, 1) == 0
								&& (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2
										? _menu2.getSlots().get(2).getItem()
										: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
								&& NuMuJinGangGuGuFang2Procedure.getAmountInGUISlot(entity, 2) == 0
								&& (entity instanceof Player _plr3 && _plr3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu3
										? _menu3.getSlots().get(3).getItem()
										: ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
								&& NuMuJinGangGuGuFang2Procedure.getAmountInGUISlot(entity, 3) == 64
								&& (entity instanceof Player _plr4 && _plr4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu4
										? _menu4.getSlots().get(4).getItem()
										: ItemStack.EMPTY).getItem() == VeldeniaModItems.SHEXINGUSIZHUAN.get()
								&& NuMuJinGangGuGuFang2Procedure.getAmountInGUISlot(entity, 4) == 1
								&& (entity instanceof Player _plr5 && _plr5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu5
										? _menu5.getSlots().get(5).getItem()
										: ItemStack.EMPTY).getItem() == VeldeniaModItems.JINZHONGGU.get()
								&& NuMuJinGangGuGuFang2Procedure.getAmountInGUISlot(entity, 5) == 1
								&& (entity instanceof Player _plr6 && _plr6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu6
										? _menu6.getSlots().get(6).getItem()
										: ItemStack.EMPTY).getItem() == VeldeniaModItems.JIN_JING_GU.get()
								&& NuMuJinGangGuGuFang2Procedure.getAmountInGUISlot(entity, 6) == 1
								&& (entity instanceof Player _plr7 && _plr7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu7
										? _menu7.getSlots().get(7).getItem()
										: ItemStack.EMPTY).getItem() == VeldeniaModItems.JIN_JING_GU.get()
								&& NuMuJinGangGuGuFang2Procedure.getAmountInGUISlot(entity, 7) == 1) {
							{
								// The flag is set before any copying or clearing, so this window
								// isn't re-entered on later calls while progress stays within 20
								// to 40. The enchantment checks that follow resolve both keys with
								// getOrThrow, so each must be registered or the call throws.
								final String _objName = "中途加材料1";
								final Scoreboard world1 = entity.level().getScoreboard();
								Objective _sco = world1.getObjective(_objName);
								if (_sco == null) {
									_sco = world1.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
								}
								final Objective sco = _sco;
								world1.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), sco).set(1);
							}
							// enchanted gu in slots 3-7 are kept by copying them into slots 13-17
							if (((((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0
									? _menu0.getSlots().get(3).getItem()
									: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0)
									|| ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1
											? _menu1.getSlots().get(3).getItem()
											: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
													.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0))) {
								// The copy keeps the source stack's components, enchantments
								// included. It is written into the slot ten higher (3 becomes 13,
								// and so on up to 7 becoming 17), overwriting whatever that slot
								// held.
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									ItemStack _setstack = (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2
											? _menu2.getSlots().get(3).getItem()
											: ItemStack.EMPTY).copy();
									_setstack.setCount(NuMuJinGangGuGuFang2Procedure.getAmountInGUISlot(entity, 3));
									_menu.getSlots().get(13).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
							if (((((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0
									? _menu0.getSlots().get(4).getItem()
									: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0)
									|| ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1
											? _menu1.getSlots().get(4).getItem()
											: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
													.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0))) {
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									ItemStack _setstack = (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2
											? _menu2.getSlots().get(4).getItem()
											: ItemStack.EMPTY).copy();
									_setstack.setCount(NuMuJinGangGuGuFang2Procedure.getAmountInGUISlot(entity, 4));
									_menu.getSlots().get(14).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
							if (((((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0
									? _menu0.getSlots().get(5).getItem()
									: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0)
									|| ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1
											? _menu1.getSlots().get(5).getItem()
											: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
													.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0))) {
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									ItemStack _setstack = (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2
											? _menu2.getSlots().get(5).getItem()
											: ItemStack.EMPTY).copy();
									_setstack.setCount(NuMuJinGangGuGuFang2Procedure.getAmountInGUISlot(entity, 5));
									_menu.getSlots().get(15).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
							if (((((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0
									? _menu0.getSlots().get(6).getItem()
									: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0)
									|| ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1
											? _menu1.getSlots().get(6).getItem()
											: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
													.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0))) {
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									ItemStack _setstack = (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2
											? _menu2.getSlots().get(6).getItem()
											: ItemStack.EMPTY).copy();
									_setstack.setCount(NuMuJinGangGuGuFang2Procedure.getAmountInGUISlot(entity, 6));
									_menu.getSlots().get(16).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
							if (((((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0
									? _menu0.getSlots().get(7).getItem()
									: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0)
									|| ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1
											? _menu1.getSlots().get(7).getItem()
											: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
													.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0))) {
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									ItemStack _setstack = (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2
											? _menu2.getSlots().get(7).getItem()
											: ItemStack.EMPTY).copy();
									_setstack.setCount(NuMuJinGangGuGuFang2Procedure.getAmountInGUISlot(entity, 7));
									_menu.getSlots().get(17).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
							// Slots 0 to 7 are cleared after the copies. Unenchanted inputs are
							// simply consumed, and enchanted ones survive only as their copies in
							// slots 13 to 17.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(0).set(ItemStack.EMPTY);
								_menu.getSlots().get(1).set(ItemStack.EMPTY);
								_menu.getSlots().get(2).set(ItemStack.EMPTY);
								_menu.getSlots().get(3).set(ItemStack.EMPTY);
								_menu.getSlots().get(4).set(ItemStack.EMPTY);
								_menu.getSlots().get(5).set(ItemStack.EMPTY);
								_menu.getSlots().get(6).set(ItemStack.EMPTY);
								_menu.getSlots().get(7).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						}
					}
				}
				// The stage 2 window is only checked while the second flag isn't 1. It does not
				// depend on the first flag.
				if (!(NuMuJinGangGuGuFang2Procedure.getEntityScore("中途加材料2", entity) == 1)) {
					// These are inclusive bounds, 50 through 70, giving 21 progress values in
					// which the slots can match.
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu >= 50 && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu <= 70) {
						// The required layout is: slots 0 to 2 each exactly 64 of the JIN_ZAN_CAO
						// block item, and slots 3 to 7 empty (air with count 0). Unlike stage 1,
						// nothing is copied into slots 13 to 17 here, so all these inputs are
						// consumed.
						if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModBlocks.JIN_ZAN_CAO
								.get().asItem()
								&& NuMuJinGangGuGuFang2Procedure.getAmountInGUISlot(entity, 0) == 64
								&& (entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1
										? _menu1.getSlots().get(1).getItem()
										: ItemStack.EMPTY).getItem() == VeldeniaModBlocks.JIN_ZAN_CAO.get().asItem()
								&& NuMuJinGangGuGuFang2Procedure.getAmountInGUISlot(entity, 1) == 64
								&& (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2
										? _menu2.getSlots().get(2).getItem()
										: ItemStack.EMPTY).getItem() == VeldeniaModBlocks.JIN_ZAN_CAO.get().asItem()
								&& NuMuJinGangGuGuFang2Procedure.getAmountInGUISlot(entity, 2) == 64
								&& (entity instanceof Player _plr3 && _plr3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu3
										? _menu3.getSlots().get(3).getItem()
										: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
								&& NuMuJinGangGuGuFang2Procedure.getAmountInGUISlot(entity, 3) == 0
								&& (entity instanceof Player _plr4 && _plr4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu4
										? _menu4.getSlots().get(4).getItem()
										: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
								&& NuMuJinGangGuGuFang2Procedure.getAmountInGUISlot(entity, 4) == 0
								&& (entity instanceof Player _plr5 && _plr5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu5
										? _menu5.getSlots().get(5).getItem()
										: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
								&& NuMuJinGangGuGuFang2Procedure.getAmountInGUISlot(entity, 5) == 0
								&& (entity instanceof Player _plr6 && _plr6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu6
										? _menu6.getSlots().get(6).getItem()
										: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
								&& NuMuJinGangGuGuFang2Procedure.getAmountInGUISlot(entity, 6) == 0
								&& (entity instanceof Player _plr7 && _plr7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu7
										? _menu7.getSlots().get(7).getItem()
										: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
								&& NuMuJinGangGuGuFang2Procedure.getAmountInGUISlot(entity, 7) == 0) {
							{
								// As in stage 1, the flag is set before the slots are cleared, so
								// a later call in the window does not consume anything again.
								final String _objName = "中途加材料2";
								final Scoreboard world1 = entity.level().getScoreboard();
								Objective _sco = world1.getObjective(_objName);
								if (_sco == null) {
									_sco = world1.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
								}
								final Objective sco = _sco;
								world1.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), sco).set(1);
							}
							// All eight input slots are emptied, including slots 3 to 7, which the
							// check above required to be empty already.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(0).set(ItemStack.EMPTY);
								_menu.getSlots().get(1).set(ItemStack.EMPTY);
								_menu.getSlots().get(2).set(ItemStack.EMPTY);
								_menu.getSlots().get(3).set(ItemStack.EMPTY);
								_menu.getSlots().get(4).set(ItemStack.EMPTY);
								_menu.getSlots().get(5).set(ItemStack.EMPTY);
								_menu.getSlots().get(6).set(ItemStack.EMPTY);
								_menu.getSlots().get(7).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						}
					}
				}
				// This runs after the stage 1 check in the same call, so it only fires if slot
				// contents still don't match at exactly 40. The run ends with the stacks kept
				// in slots 10–17 handed back and only those slots cleared.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu == 40 && !(NuMuJinGangGuGuFang2Procedure.getEntityScore("中途加材料1", entity) == 1)) {
					// The penalty for a missed window is a hundredth of the final-failure damage:
					// zhuanshu 2 deals 20.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// This is the same absolute assignment as on final failure: hunpo becomes
						// zuida_hunpo − zhuanshu × 10.
						_vars.hunpo = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo - entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("炼制失败"), false);
					// Each of slots 10 to 17 is copied, given back and then cleared, in that
					// order, so nothing is lost. broadcastChanges runs once after the loop.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					{
						// Zeroes this player's score on the objective named here, creating that
						// objective first when it is absent.
						final String _objName = "中途加材料";
						final Scoreboard world1 = entity.level().getScoreboard();
						Objective _sco = world1.getObjective(_objName);
						if (_sco == null) {
							_sco = world1.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
						}
						final Objective sco = _sco;
						world1.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), sco).set(0);
					}
					{
						// These three writes close the run: progress, recipe and LianGu are reset,
						// so later calls only bump lg_ke and refresh nothing else.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.GuFang = 0;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
				}
				// This is the stage 2 counterpart and runs after the stage 2 window. A layout that
				// matches at exactly 70 sets the second flag first, which skips this penalty.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu == 70 && !(NuMuJinGangGuGuFang2Procedure.getEntityScore("中途加材料2", entity) == 1)) {
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo - entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("炼制失败"), false);
					// This is the same hand-back loop as at progress 40: copies of slots 10 to 17
					// go to the player before each slot is cleared.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					{
						// Zeroes this player's score on the objective named here, creating the
						// objective first when missing.
						final String _objName = "中途加材料";
						final Scoreboard world1 = entity.level().getScoreboard();
						Objective _sco = world1.getObjective(_objName);
						if (_sco == null) {
							_sco = world1.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
						}
						final Objective sco = _sco;
						world1.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), sco).set(0);
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.GuFang = 0;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
				}
			}
		}
	}

	/**
	 * Returns the entity's score on the named objective, or 0 when the objective doesn't exist.
	 * When the objective exists, getOrCreatePlayerScore adds a score entry for the entity's
	 * scoreboard name if it has none. The read therefore can change the scoreboard, and a new
	 * entry reports its starting value.
	 */
	private static int getEntityScore(String score, Entity _ent) {
		final String _objname = score;
		final Scoreboard world = _ent.level().getScoreboard();
		final Objective sco = world.getObjective(_objname);
		if (sco != null) {
			return world.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), sco).get();
		}
		return 0;
	}

	/**
	 * Returns the stack count in slot sltid of the player's open menu when that menu is a
	 * MenuAccessor. Any other entity or menu type gives 0, as does a null stack. An empty stack
	 * reports 0 as well, which is why the layout checks above pair this count with an air-item
	 * test.
	 */
	private static int getAmountInGUISlot(Entity _ent, int sltid) {
		if (_ent instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack _stk = _menu.getSlots().get(sltid).getItem();
			// The null check covers a slot reporting no stack. Otherwise the count of
			// ItemStack.EMPTY, which is 0, is returned like any other.
			if (_stk != null)
				return _stk.getCount();
		}
		// This fallback makes a non-player or a foreign menu read as an empty slot rather than
		// fail.
		return 0;
	}
}
