/*
 * Runs one step of a timed refining job for a player whose data has LianGu set, using per-player
 * variables, a scoreboard flag named 中途加材料 and the slots of an open mod menu. Each call refreshes
 * a hidden effect and raises lg_ke. When GuFang is 307, enough calls raise LianGuJinDu by one.
 * While progress is between 50 and 70, a fixed set of materials in slots 3 to 7 can be consumed,
 * which sets the flag to 1 and parks enchanted stacks from slots 2 to 7 in slots 10 to 17. At 100,
 * with the flag set, a random roll chooses between the YU_XIONG_GU_2 product and a penalty;
 * reaching 70 without the flag ends the run as a failure.
 */
package net.veldenia.procedures;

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
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.items.ItemHandlerHelper;

/**
 * Has only static members. execute is the entry point; the two helpers only read state, though
 * reading a score creates a zero entry for it if none exists.
 */
public class Erzhuanyuxionggu2Procedure {
	/**
	 * Progress builds up across calls in lg_ke and LianGuJinDu, so each call for the same entity
	 * continues the same run. world is used only for registry and damage-type lookups.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity returns before any data is read.
		if (entity == null)
			return;
		// Everything below depends on LianGu. Once a run ends and clears it, even the lg_ke
		// counter stops.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) {
			// The effect is added for 10 ticks at amplifier 0, not ambient, with particles hidden.
			// Because it is re-applied on each call, it stays active as long as calls come less
			// than 10 ticks apart. It is added on the server side only.
			if ((entity instanceof LivingEntity _entity && !_entity.level().isClientSide()))
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// lg_ke counts calls whatever GuFang holds, so it keeps rising for other GuFang
				// values even though nothing below uses it then.
				_vars.lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1;
				_vars.markSyncDirty();
			}
			// Only the value 307 enters this branch. Any other value leaves just the effect and
			// the counter above.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 307) {
				// The counter divided by 20 must reach 1.5. If lg_ke is floating point, this first
				// holds at 30. If it is an int, integer division makes 30/20 equal 1, so the check
				// first holds at 40.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20 >= 1.5) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Resetting lg_ke means each progress point needs the full count again. At
						// 30 calls per point, going from 0 to 100 takes 3000 calls.
						_vars.lg_ke = 0;
						_vars.LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1;
						_vars.markSyncDirty();
					}
				}
				// The run state is cleared before anything else. LianGuJinDu is therefore 0 for
				// the midway and 70 checks further down, and neither can fire on this call. If the
				// flag is not 1 here, the run just ends with no product, message or penalty.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
					// The flag becomes 1 only when materials were accepted while progress was
					// between 50 and 70.
					if ((getEntityScore("中途加材料", entity)) == 1) {
						// Success chance example: with liupai_liandao 50 and LianGuChengGongLv 5,
						// the chance is 0.8 + 0.1 + 0.05 = 0.95. Any sum of 1 or more always
						// succeeds, because Math.random() is below 1.
						if (Math.random() < 0.8 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.002 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01) {
							// On success, slot 0 is cleared only when its stack carries
							// ben_ming_gu; otherwise it stays as it is. getOrThrow throws if that
							// enchantment is not in the registry.
							if (((((entity instanceof Player _playerSlotCheck && _playerSlotCheck.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotCheckMenu ? _slotCheckMenu.getSlots().get(0).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1) {
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									_menu.getSlots().get(0).set(ItemStack.EMPTY);
									_player.containerMenu.broadcastChanges();
								}
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								// The result is always a single item, placed in slot 9. While slot
								// 9 still holds an earlier item, the product goes to the player's
								// inventory instead.
								ItemStack itemstackToSet = new ItemStack(VeldeniaModItems.YU_XIONG_GU_2.get()).copy();
								itemstackToSet.setCount(1);
								if (_menu.getSlots().get(9).getItem().isEmpty())
									_menu.getSlots().get(9).set(itemstackToSet);
								else
									ItemHandlerHelper.giveItemToPlayer(_player, itemstackToSet);
								_player.containerMenu.broadcastChanges();
							}
							// The chat line is sent only on the server side, as plain text outside
							// the action bar.
							if ((entity instanceof Player _player && !_player.level().isClientSide()))
								_player.displayClientMessage(Component.literal("炼制成功"), false);
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// Each success adds 2 to liupai_liandao, which raises later
								// success chances by 2 × 0.002 = 0.004.
								_vars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 2;
								_vars.markSyncDirty();
							}
							{
								// Resets the flag so the next run starts without materials counted
								// as added. The objective is created as a dummy integer objective
								// if it does not exist yet.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料");
								if (_so == null)
									_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							// On success, the stacks parked in slots 10 to 17 are discarded, not
							// handed back.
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
							// On failure, each parked slot from 10 to 17 is handed back as a copy
							// carrying that slot's current count.
							if (entity instanceof Player _player) {
								ItemStack _setstack = (((entity instanceof Player _playerSlotCheck && _playerSlotCheck.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotCheckMenu
										? _slotCheckMenu.getSlots().get(10).getItem() : ItemStack.EMPTY)))
										.copy();
								// The count is re-read from the slot through the helper, so it
								// matches what the slot holds right now.
								_setstack.setCount(getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (((entity instanceof Player _playerSlotCheck && _playerSlotCheck.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotCheckMenu
										? _slotCheckMenu.getSlots().get(11).getItem() : ItemStack.EMPTY)))
										.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (((entity instanceof Player _playerSlotCheck && _playerSlotCheck.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotCheckMenu
										? _slotCheckMenu.getSlots().get(12).getItem() : ItemStack.EMPTY)))
										.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (((entity instanceof Player _playerSlotCheck && _playerSlotCheck.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotCheckMenu
										? _slotCheckMenu.getSlots().get(13).getItem() : ItemStack.EMPTY)))
										.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (((entity instanceof Player _playerSlotCheck && _playerSlotCheck.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotCheckMenu
										? _slotCheckMenu.getSlots().get(14).getItem() : ItemStack.EMPTY)))
										.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (((entity instanceof Player _playerSlotCheck && _playerSlotCheck.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotCheckMenu
										? _slotCheckMenu.getSlots().get(15).getItem() : ItemStack.EMPTY)))
										.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (((entity instanceof Player _playerSlotCheck && _playerSlotCheck.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotCheckMenu
										? _slotCheckMenu.getSlots().get(16).getItem() : ItemStack.EMPTY)))
										.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (((entity instanceof Player _playerSlotCheck && _playerSlotCheck.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotCheckMenu
										? _slotCheckMenu.getSlots().get(17).getItem() : ItemStack.EMPTY)))
										.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							// These slots are cleared only after every copy has been given.
							// Clearing them first would hand back empty stacks.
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
							{
								// The damage is 10 per point of zhuanshu, for example 30 for
								// zhuanshu 3, dealt as generic damage.
								float _setval = (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10);
								entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), _setval);
							}
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// hunpo is set from zuida_hunpo, not reduced from its current
								// value. With zuida_hunpo 100 and zhuanshu 3 it becomes 70,
								// whatever it was before.
								_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
								_vars.markSyncDirty();
							}
							if ((entity instanceof Player _player && !_player.level().isClientSide()))
								_player.displayClientMessage(Component.literal("炼制失败"), false);
							{
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料");
								if (_so == null)
									_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
						}
					}
				}
				// Skipped once the flag is 1, so materials are accepted at most once per run.
				if ((getEntityScore("中途加材料", entity)) != 1) {
					// The window includes both 50 and 70. The 70 check comes after this block, so
					// materials accepted on the very call that reaches 70 still prevent that
					// failure.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70) {
						// Every count must match exactly. Slots 3, 4 and 5 must each hold exactly
						// 5 of the named items, and slots 6 and 7 must be empty with a count of 0. A
						// sixth item in any slot rejects the whole set.
						if (((((entity instanceof Player _playerSlotCheck && _playerSlotCheck.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotCheckMenu
								? _slotCheckMenu.getSlots().get(3).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.BAISHOUWANGXIONGYAN.get() && getAmountInGUISlot(entity, 3) == 5
								&& (((entity instanceof Player _playerSlotCheck && _playerSlotCheck.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotCheckMenu
										? _slotCheckMenu.getSlots().get(4).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.BAI_SHOUWANGXIONGPI.get()
										&& getAmountInGUISlot(entity, 4) == 5)
								&& ((((entity instanceof Player _playerSlotCheck && _playerSlotCheck.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotCheckMenu
										? _slotCheckMenu.getSlots().get(5).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.BAISHOUWANGXIONGYAN.get() && getAmountInGUISlot(entity, 5) == 5
										&& (((entity instanceof Player _playerSlotCheck && _playerSlotCheck.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotCheckMenu
												? _slotCheckMenu.getSlots().get(6).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
												&& getAmountInGUISlot(entity, 6) == 0
										&& ((entity instanceof Player _playerSlotCheck && _playerSlotCheck.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotCheckMenu
												? _slotCheckMenu.getSlots().get(7).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
												&& getAmountInGUISlot(entity, 7) == 0)))) ? 1 : 0) == 1) {
							{
								// Setting the flag to 1 is what later allows the roll at 100 and
								// blocks the failure at 70.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料");
								if (_so == null)
									_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
							}
							// Slots 2 to 7 are each checked for either enchantment. A match copies
							// the whole stack to the slot whose index is 10 higher, replacing
							// whatever was there.
							if (((((((entity instanceof Player _playerSlotCheck && _playerSlotCheck.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotCheckMenu
									? _slotCheckMenu.getSlots().get(2).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1)
									|| ((((((entity instanceof Player _playerSlotCheck && _playerSlotCheck.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotCheckMenu
											? _slotCheckMenu.getSlots().get(2).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
													.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1)))) {
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									// The copy is needed because slots 3 to 7 are emptied at 298.
									// Slot 2 is not among them, so it is emptied right after its
									// copy goes to slot 12.
									ItemStack _setstack = (((entity instanceof Player _playerSlotCheck && _playerSlotCheck.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotCheckMenu
											? _slotCheckMenu.getSlots().get(2).getItem() : ItemStack.EMPTY)))
											.copy();
									_setstack.setCount(getAmountInGUISlot(entity, 2));
									_menu.getSlots().get(12).set(_setstack);
									_menu.getSlots().get(2).set(ItemStack.EMPTY);
									_player.containerMenu.broadcastChanges();
								}
							}
							// Slots 3 to 5 are not cleared here. The bulk clear below consumes
							// them whether or not a copy was made, so enchanted stacks survive
							// only as their copies.
							if (((((((entity instanceof Player _playerSlotCheck && _playerSlotCheck.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotCheckMenu
									? _slotCheckMenu.getSlots().get(3).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1)
									|| ((((((entity instanceof Player _playerSlotCheck && _playerSlotCheck.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotCheckMenu
											? _slotCheckMenu.getSlots().get(3).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
													.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1)))) {
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									ItemStack _setstack = (((entity instanceof Player _playerSlotCheck && _playerSlotCheck.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotCheckMenu
											? _slotCheckMenu.getSlots().get(3).getItem() : ItemStack.EMPTY)))
											.copy();
									_setstack.setCount(getAmountInGUISlot(entity, 3));
									_menu.getSlots().get(13).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
							if (((((((entity instanceof Player _playerSlotCheck && _playerSlotCheck.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotCheckMenu
									? _slotCheckMenu.getSlots().get(4).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1)
									|| ((((((entity instanceof Player _playerSlotCheck && _playerSlotCheck.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotCheckMenu
											? _slotCheckMenu.getSlots().get(4).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
													.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1)))) {
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									ItemStack _setstack = (((entity instanceof Player _playerSlotCheck && _playerSlotCheck.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotCheckMenu
											? _slotCheckMenu.getSlots().get(4).getItem() : ItemStack.EMPTY)))
											.copy();
									_setstack.setCount(getAmountInGUISlot(entity, 4));
									_menu.getSlots().get(14).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
							if (((((((entity instanceof Player _playerSlotCheck && _playerSlotCheck.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotCheckMenu
									? _slotCheckMenu.getSlots().get(5).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1)
									|| ((((((entity instanceof Player _playerSlotCheck && _playerSlotCheck.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotCheckMenu
											? _slotCheckMenu.getSlots().get(5).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
													.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1)))) {
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									ItemStack _setstack = (((entity instanceof Player _playerSlotCheck && _playerSlotCheck.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotCheckMenu
											? _slotCheckMenu.getSlots().get(5).getItem() : ItemStack.EMPTY)))
											.copy();
									_setstack.setCount(getAmountInGUISlot(entity, 5));
									_menu.getSlots().get(15).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
							if (((((((entity instanceof Player _playerSlotCheck && _playerSlotCheck.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotCheckMenu
									? _slotCheckMenu.getSlots().get(6).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1)
									|| ((((((entity instanceof Player _playerSlotCheck && _playerSlotCheck.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotCheckMenu
											? _slotCheckMenu.getSlots().get(6).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
													.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1)))) {
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									ItemStack _setstack = (((entity instanceof Player _playerSlotCheck && _playerSlotCheck.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotCheckMenu
											? _slotCheckMenu.getSlots().get(6).getItem() : ItemStack.EMPTY)))
											.copy();
									_setstack.setCount(getAmountInGUISlot(entity, 6));
									_menu.getSlots().get(16).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
							if (((((((entity instanceof Player _playerSlotCheck && _playerSlotCheck.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotCheckMenu
									? _slotCheckMenu.getSlots().get(7).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1)
									|| ((((((entity instanceof Player _playerSlotCheck && _playerSlotCheck.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotCheckMenu
											? _slotCheckMenu.getSlots().get(7).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
													.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1)))) {
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									ItemStack _setstack = (((entity instanceof Player _playerSlotCheck && _playerSlotCheck.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotCheckMenu
											? _slotCheckMenu.getSlots().get(7).getItem() : ItemStack.EMPTY)))
											.copy();
									_setstack.setCount(getAmountInGUISlot(entity, 7));
									_menu.getSlots().get(17).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
							// Consumes the ingredients in slots 3 to 7. Slot 2 is not cleared
							// here, so a slot-2 stack without either enchantment stays where it
							// was.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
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
				// Reaching exactly 70 without the flag counts as a failed run. The penalty is the
				// same as a failed roll at 100, and the same state reset follows. This path hands
				// back the stacks kept in slots 10 to 17.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70 && (getEntityScore("中途加材料", entity)) != 1) {
					{
						// Same penalty as a failed roll: damage of zhuanshu × 10 and hunpo set to
						// zuida_hunpo minus that amount.
						float _setval = (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10);
						entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), _setval);
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
						_vars.markSyncDirty();
					}
					// Sent only on the server side, as on the other failure path.
					if ((entity instanceof Player _player && !_player.level().isClientSide()))
						_player.displayClientMessage(Component.literal("炼制失败"), false);
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						// Each slot is copied before it is cleared, so the returned stack keeps
						// its item and count.
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					{
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("中途加材料");
						if (_so == null)
							_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						// Clears the flag before the run state, so a new run cannot begin with the
						// flag already set.
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// The progress value is cleared last here, unlike at 100, because no check
						// after this point reads it.
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
				}
			}
		}
	}

	/**
	 * Looks up the score by the entity's scoreboard name. It returns 0 when the objective does not
	 * exist. When the objective exists but the entity has no entry yet, getOrCreatePlayerScore
	 * adds one starting at 0.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard scoreboard = entity.level().getScoreboard();
		Objective scoreboardObjective = scoreboard.getObjective(score);
		if (scoreboardObjective != null) {
			return scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), scoreboardObjective).get();
		}
		return 0;
	}

	/**
	 * Returns the stack count in the given menu slot. It returns 0 for anything other than a
	 * player with a VeldeniaModMenus.MenuAccessor menu open, and also for an empty slot.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack stk = _menu.getSlots().get(sltid).getItem();
			if (stk != null)
				return stk.getCount();
		}
		return 0;
	}
}
