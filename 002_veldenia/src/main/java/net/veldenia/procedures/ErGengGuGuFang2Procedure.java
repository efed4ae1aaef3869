/*
 * Runs one step of a crafting session each time it is called for a player entity. While LianGu is
 * true, each call refreshes an effect and counts in lg_ke. When GuFang is 527, every 30 counts
 * raise LianGuJinDu by one. In the progress windows 20–40 and 50–70, the player must put exact
 * stacks in slots 0–7 of an open MenuAccessor menu; a match uses them up and sets a scoreboard
 * score to 1. Missing a step at progress 40 or 70 ends the session with a penalty. At 100, a
 * random roll places the product in slot 9 or applies the same penalty. State lives on the
 * PLAYER_VARIABLES attachment and the level scoreboard, read back through getEntityScore and
 * getAmountInGUISlot.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.Holder;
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
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.items.ItemHandlerHelper;

/**
 * Has no fields of its own: each value it reads or writes lives on the entity's attachment, the
 * level scoreboard or the player's open menu, so separate calls carry on the same session.
 */
public class ErGengGuGuFang2Procedure {
	/**
	 * Expects to be called again and again for the same player. Each call adds at most one
	 * progress step, and the checks later in the method see any value changed earlier in the same
	 * call.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// LianGu gates the whole session. The three ending paths at progress 100, 40 and 70 each
		// set it to false, so later calls do nothing until LianGu becomes true again.
		if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu == true)) {
			// Reapplied on every call with a 10-tick duration, amplifier 0, and the ambient and
			// visible flags off. The effect therefore lapses about 10 ticks after the calls stop.
			// It is applied on the server side only.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				// lg_ke counts calls and keeps growing even when GuFang is not 527, because it is
				// only reset inside the 527 branch below.
				double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke = _setval;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
			// Only a GuFang of 527 runs the progress, material and result logic below; any other
			// value leaves just the effect and the lg_ke count.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 527) {
				// lg_ke / 20 >= 1.5 is the same as lg_ke >= 30. Starting from lg_ke 0, calls 1 to
				// 29 only count, and the 30th resets lg_ke and adds one to LianGuJinDu. Going from
				// 0 to 100 progress therefore takes 3000 calls.
				if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20
						>= 1.5)) {
					{
						double _setval = 0;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					{
						double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
				}
				// Exact equality works while LianGuJinDu starts from a whole number, since here it
				// only moves in steps of 1; this fires on the call that makes it 100. Progress and
				// GuFang are cleared first, so the later checks in this same call see progress 0
				// and none of them fire.
				if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu
						== 100)) {
					{
						double _setval = 0;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					{
						double _setval = 0;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					{
						boolean _setval = false;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					// The roll only happens when both mid-way scores are 1. Otherwise the session
					// still ends here, with no item, damage or message.
					if ((getEntityScore("中途加材料1", entity) == 1 && getEntityScore("中途加材料2", entity) == 1)) {
						// Chance of success is 0.4 + liupai_liandao × 0.0005 + LianGuChengGongLv ×
						// 0.01. For example, 200 and 10 give 0.4 + 0.1 + 0.1 = 0.6, so any
						// Math.random() value of 0.6 or more fails. Nothing caps the sum, so a
						// total of 1 or more always succeeds.
						if ((Math.random()
								< 0.4 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.0005 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01)) {
							// Only placing the product needs the open menu; the message and the
							// liupai_liandao gain below happen even without it.
							if (entity instanceof Player _player
									&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								// The product goes to slot 9, or to the player's inventory when
								// slot 9 still holds an earlier item. Nothing is placed unless the
								// open menu is a MenuAccessor.
								ItemStack itemToGive = ((new ItemStack(VeldeniaModItems.ERGENGGU.get())).copy());
								itemToGive.setCount(1);
								if (_menu.getSlots().get(9).getItem().isEmpty())
									_menu.getSlots().get(9).set(itemToGive);
								else
									ItemHandlerHelper.giveItemToPlayer(_player, itemToGive);
								// broadcastChanges pushes the changed slot contents to the client.
								// It follows each batch of slot writes in this method, so the open
								// screen shows the new contents.
								_player.containerMenu.broadcastChanges();
							}
							// Sent on the server side only, and to chat rather than the action bar
							// because the flag is false.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal(("\u70bc\u5236\u6210\u529f")), false);
							{
								// Each success adds 8 to liupai_liandao, which raises the next
								// success chance by 8 × 0.0005 = 0.004.
								double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 8;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao = _setval;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
							}
							{
								// This block and the next reset the player's score on two
								// objectives to 0. Each objective is first created as a dummy
								// integer objective if the scoreboard lacks it.
								final String _objName = "\u4e2d\u9014\u52a0\u6750\u65991";
								Entity _entity = entity;
								Scoreboard _sc = _entity.level().getScoreboard();
								Objective _so = _sc.getObjective(_objName);
								if (_so == null) {
									_so = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
								}
								// Scores are keyed by the entity's scoreboard name, not by the
								// entity object. getOrCreatePlayerScore adds an entry when the
								// player has none, so set(0) also works on a first session.
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_entity.getScoreboardName()), _so).set(0);
							}
							{
								final String _objName = "\u4e2d\u9014\u52a0\u6750\u65992";
								Entity _entity = entity;
								Scoreboard _sc = _entity.level().getScoreboard();
								Objective _so = _sc.getObjective(_objName);
								if (_so == null) {
									_so = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
								}
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_entity.getScoreboardName()), _so).set(0);
							}
							// On success, the stacks kept in slots 10–17 are removed together with
							// the inputs rather than handed back.
							if (entity instanceof Player _player
									&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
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
							// failed: hand back the kept materials from slots 10-17
							if (entity instanceof Player _player) {
								// Copies the stack in slot 10 and sets its count from
								// getAmountInGUISlot. Without an open MenuAccessor menu, the copy
								// is of an empty stack and the count is 0.
								ItemStack _setstack = (entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu
										? _plrMenu.getSlots().get(10).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								// Same copy-and-give for slots 11 to 17, in order, each reading
								// the slot before anything clears it.
								ItemStack _setstack = (entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu
										? _plrMenu.getSlots().get(11).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu
										? _plrMenu.getSlots().get(12).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu
										? _plrMenu.getSlots().get(13).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu
										? _plrMenu.getSlots().get(14).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu
										? _plrMenu.getSlots().get(15).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu
										? _plrMenu.getSlots().get(16).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu
										? _plrMenu.getSlots().get(17).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							// Clearing happens only after all eight copies have been handed out.
							// Clearing a slot first would make its copy empty, and the player
							// would lose those items.
							if (entity instanceof Player _player
									&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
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
							// Damage is zhuanshu × 10 from a generic damage source. For example,
							// zhuanshu 3 gives 30, and zhuanshu 0 gives an amount of 0.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
							{
								// hunpo is set from zuida_hunpo, not lowered from its current
								// value. With zuida_hunpo 100 and zhuanshu 3, hunpo becomes 70
								// whatever it was before.
								double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo = _setval;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
							}
							// Sent on the server side only, and to chat rather than the action
							// bar.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal(("\u70bc\u5236\u5931\u8d25")), false);
							{
								// Resets the same two objectives as the success path, each created
								// first if missing.
								final String _objName = "\u4e2d\u9014\u52a0\u6750\u65991";
								Entity _entity = entity;
								Scoreboard _sc = _entity.level().getScoreboard();
								Objective _so = _sc.getObjective(_objName);
								if (_so == null) {
									_so = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
								}
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_entity.getScoreboardName()), _so).set(0);
							}
							{
								final String _objName = "\u4e2d\u9014\u52a0\u6750\u65992";
								Entity _entity = entity;
								Scoreboard _sc = _entity.level().getScoreboard();
								Objective _so = _sc.getObjective(_objName);
								if (_so == null) {
									_so = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
								}
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_entity.getScoreboardName()), _so).set(0);
							}
						}
					}
				}
				// first mid-way material check, between 20 and 40 progress
				if ((getEntityScore("中途加材料1", entity) != 1 && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 20
						&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 40)
						&& ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu ? _plrMenu.getSlots().get(0).getItem() : ItemStack.EMPTY)
								.getItem() == Blocks.AIR.asItem()
								&& getAmountInGUISlot(entity, 0) == 0
								&& (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu
										? _plrMenu.getSlots().get(1).getItem()
										: ItemStack.EMPTY)
										.getItem() == Blocks.AIR.asItem()
								&& getAmountInGUISlot(entity, 1) == 0
								&& (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu
										? _plrMenu.getSlots().get(2).getItem()
										: ItemStack.EMPTY)
										.getItem() == Blocks.AIR.asItem()
								&& getAmountInGUISlot(entity, 2) == 0
								&& (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu
										? _plrMenu.getSlots().get(3).getItem()
										: ItemStack.EMPTY)
										.getItem() == VeldeniaModItems.SHE_YA_4.get()
								&& getAmountInGUISlot(entity, 3) == 5
								&& (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu
										? _plrMenu.getSlots().get(4).getItem()
										: ItemStack.EMPTY)
										.getItem() == VeldeniaModItems.RI_GU.get()
								&& getAmountInGUISlot(entity, 4) == 1
								&& (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu
										? _plrMenu.getSlots().get(5).getItem()
										: ItemStack.EMPTY)
										.getItem() == VeldeniaModItems.RI_GU.get()
								&& getAmountInGUISlot(entity, 5) == 1
								&& (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu
										? _plrMenu.getSlots().get(6).getItem()
										: ItemStack.EMPTY)
										.getItem() == VeldeniaModItems.SHE_YA_4.get()
								&& getAmountInGUISlot(entity, 6) == 5
								&& (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu
										? _plrMenu.getSlots().get(7).getItem()
										: ItemStack.EMPTY)
										.getItem() == VeldeniaModBlocks.NILVHUA.get().asItem()
								&& getAmountInGUISlot(entity, 7) == 30))) {
					{
						// Reached only when the player's first checked score is not 1 and progress
						// is 20 to 40 inclusive. Slots 0–2 must be empty, slots 3 and 6 must hold
						// exactly 5 SHE_YA_4, slots 4 and 5 exactly 1 RI_GU, and slot 7 exactly 30
						// NILVHUA. Counts must match exactly: 6 in slot 3 fails. This block sets
						// the player's score on this objective to 1.
						final String _objName = "\u4e2d\u9014\u52a0\u6750\u65991";
						Entity _entity = entity;
						Scoreboard _sc = _entity.level().getScoreboard();
						Objective _so = _sc.getObjective(_objName);
						if (_so == null) {
							_so = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
						}
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_entity.getScoreboardName()), _so).set(1);
					}
					// Gu carrying either enchantment is kept aside in slots 13-17
					if ((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu ? _plrMenu.getSlots().get(3).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true
							|| (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu ? _plrMenu.getSlots().get(3).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true))
							&& entity instanceof Player _player
							&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						// Each of slots 3–7 that carries either enchantment is copied, with its
						// full count, to the slot 10 places higher, so 3 goes to 13 and 7 to 17.
						// Stacks without them are used up when slots 0–7 are emptied below.
						ItemStack _setstack = (entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu
								? _plrMenu.getSlots().get(3).getItem()
								: ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 3));
						_menu.getSlots().get(13).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
					// Each test looks up both enchantment keys in the registry again. getOrThrow
					// throws when a key is not registered, which would stop this call partway
					// through.
					if ((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu ? _plrMenu.getSlots().get(4).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true
							|| (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu ? _plrMenu.getSlots().get(4).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true))
							&& entity instanceof Player _player
							&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack _setstack = (entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu
								? _plrMenu.getSlots().get(4).getItem()
								: ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 4));
						_menu.getSlots().get(14).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
					if ((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu ? _plrMenu.getSlots().get(5).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true
							|| (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu ? _plrMenu.getSlots().get(5).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true))
							&& entity instanceof Player _player
							&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack _setstack = (entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu
								? _plrMenu.getSlots().get(5).getItem()
								: ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 5));
						_menu.getSlots().get(15).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
					if ((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu ? _plrMenu.getSlots().get(6).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true
							|| (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu ? _plrMenu.getSlots().get(6).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true))
							&& entity instanceof Player _player
							&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack _setstack = (entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu
								? _plrMenu.getSlots().get(6).getItem()
								: ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 6));
						_menu.getSlots().get(16).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
					if ((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu ? _plrMenu.getSlots().get(7).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true
							|| (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu ? _plrMenu.getSlots().get(7).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true))
							&& entity instanceof Player _player
							&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack _setstack = (entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu
								? _plrMenu.getSlots().get(7).getItem()
								: ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 7));
						_menu.getSlots().get(17).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
					// Slots 0–7 are emptied only after the enchantment copies above, since those
					// copies read the same slots.
					if (entity instanceof Player _player
							&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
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
				// second mid-way material check, between 50 and 70 progress
				if ((getEntityScore("中途加材料2", entity) != 1 && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50
						&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70)
						&& ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu ? _plrMenu.getSlots().get(0).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModBlocks.SHIKEJUN.get().asItem()
								&& getAmountInGUISlot(entity, 0) == 15
								&& (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu
										? _plrMenu.getSlots().get(1).getItem()
										: ItemStack.EMPTY)
										.getItem() == VeldeniaModBlocks.ZHOUHUICAO.get().asItem()
								&& getAmountInGUISlot(entity, 1) == 15
								&& (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu
										? _plrMenu.getSlots().get(2).getItem()
										: ItemStack.EMPTY)
										.getItem() == VeldeniaModBlocks.ZHOUWENHUA.get().asItem()
								&& getAmountInGUISlot(entity, 2) == 15
								&& (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu
										? _plrMenu.getSlots().get(3).getItem()
										: ItemStack.EMPTY)
										.getItem() == Blocks.AIR.asItem()
								&& getAmountInGUISlot(entity, 3) == 0
								&& (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu
										? _plrMenu.getSlots().get(4).getItem()
										: ItemStack.EMPTY)
										.getItem() == Blocks.AIR.asItem()
								&& getAmountInGUISlot(entity, 4) == 0
								&& (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu
										? _plrMenu.getSlots().get(5).getItem()
										: ItemStack.EMPTY)
										.getItem() == Blocks.AIR.asItem()
								&& getAmountInGUISlot(entity, 5) == 0
								&& (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu
										? _plrMenu.getSlots().get(6).getItem()
										: ItemStack.EMPTY)
										.getItem() == Blocks.AIR.asItem()
								&& getAmountInGUISlot(entity, 6) == 0
								&& (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenu
										? _plrMenu.getSlots().get(7).getItem()
										: ItemStack.EMPTY)
										.getItem() == Blocks.AIR.asItem()
								&& getAmountInGUISlot(entity, 7) == 0))) {
					{
						// Reached only when the player's second checked score is not 1 and
						// progress is 50 to 70 inclusive. Slots 0, 1 and 2 must hold exactly 15
						// SHIKEJUN, 15 ZHOUHUICAO and 15 ZHOUWENHUA, and slots 3–7 must be empty.
						// This block sets the player's score on this objective to 1, creating the
						// objective first if absent.
						final String _objName = "\u4e2d\u9014\u52a0\u6750\u65992";
						Entity _entity = entity;
						Scoreboard _sc = _entity.level().getScoreboard();
						Objective _so = _sc.getObjective(_objName);
						if (_so == null) {
							_so = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
						}
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_entity.getScoreboardName()), _so).set(1);
					}
					// Unlike the first step, no stack is kept aside here; all eight input slots
					// are used up.
					if (entity instanceof Player _player
							&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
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
				// Fires on the call that brings progress to exactly 40 while the first step is
				// still missing. The 20–40 material check runs earlier in the same call, so
				// matching materials already in place at that call still count and avoid this.
				if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 40)
						&& (getEntityScore("中途加材料1", entity) != 1)) {
					// Same damage and hunpo rule as a failed roll. As with that path, the stacks
					// kept in slots 10-17 go back to the player.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					{
						double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal(("\u70bc\u5236\u5931\u8d25")), false);
					// Each slot's full stack is copied, given to the player and cleared in turn.
					// The copy is taken before the clear, so the items are not lost.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					{
						// Sets the player's score on this objective to 0, creating the objective
						// first if the scoreboard lacks it.
						final String _objName = "\u4e2d\u9014\u52a0\u6750\u6599";
						Entity _entity = entity;
						Scoreboard _sc = _entity.level().getScoreboard();
						Objective _so = _sc.getObjective(_objName);
						if (_so == null) {
							_so = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
						}
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_entity.getScoreboardName()), _so).set(0);
					}
					{
						// Ends the session: progress, GuFang and LianGu are cleared. With progress
						// now 0, the check at 70 below does not fire in this call, and later calls
						// stop at the LianGu test.
						double _setval = 0;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					{
						double _setval = 0;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					{
						boolean _setval = false;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
				}
				// Same ending for a missing second step on the call that brings progress to
				// exactly 70. The 50–70 material check runs first in the same call, so a match
				// made by then avoids it.
				if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70)
						&& (getEntityScore("中途加材料2", entity) != 1)) {
					// Same damage and hunpo rule as a failed roll. The stacks kept in slots 10-17
					// go back to the player.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					{
						double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal(("\u70bc\u5236\u5931\u8d25")), false);
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					{
						final String _objName = "\u4e2d\u9014\u52a0\u6750\u6599";
						Entity _entity = entity;
						Scoreboard _sc = _entity.level().getScoreboard();
						Objective _so = _sc.getObjective(_objName);
						if (_so == null) {
							_so = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
						}
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_entity.getScoreboardName()), _so).set(0);
					}
					{
						double _setval = 0;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					{
						double _setval = 0;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					{
						boolean _setval = false;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
				}
			}
		}
	}

	/**
	 * Returns 0 when the named objective does not exist. Otherwise it returns the player's score,
	 * adding an entry by scoreboard name first if they had none.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard scoreboard = entity.level().getScoreboard();
		Objective scoreboardObjective = scoreboard.getObjective(score);
		if (scoreboardObjective != null)
			return scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), scoreboardObjective).get();
		return 0;
	}

	/**
	 * Returns the count of the stack in the given slot of the open MenuAccessor menu. It returns 0
	 * when the entity is not a player, when another menu is open, or when the slot holds no stack;
	 * an empty stack also reads as 0.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack _stk = _menu.getSlots().get(sltid).getItem();
			if (_stk != null)
				return _stk.getCount();
		}
		return 0;
	}
}
